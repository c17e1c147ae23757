package com.tornevan

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

class TorneVanApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first: AlarmPreferences and MessageUtils read appContext, and reading a lateinit
        // property before it is set throws.
        appContext = applicationContext
        // ChargingService posts its notifications on this channel; a phone refuses them on a
        // missing one.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("General Id", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name))
                .build()
        )
    }

    companion object {
        lateinit var appContext: Context
    }
}
