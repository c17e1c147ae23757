package w

import androidx.core.app.NotificationCompat

/** The shrunk name under which ChargingService names androidx.core's big text notification style. */
typealias n_2 = NotificationCompat.BigTextStyle
