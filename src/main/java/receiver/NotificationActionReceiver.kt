package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tornevan.service.ChargingService

/** The notification's Stop action: mutes the alarm of the ChargingService that registered it. */
class NotificationActionReceiver(private val service: ChargingService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The flag is set before the update so updateAlarmNotification sees it. The tests show the
        // mute lasting across later battery updates.
        service.alarmMuted = true
        service.updateAlarmNotification()
    }
}
