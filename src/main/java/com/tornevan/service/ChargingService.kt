/*
 * A foreground service that raises an alarm sound when the device is charging at or above the
 * configured alarm level. onCreate creates the player and two notification builders, one plain and
 * one with a stop button. It then goes foreground and registers two receivers, each handed this
 * service. updateAlarmNotification reads the stored battery state and the mute flag, starts or
 * stops the looping sound, and reposts the matching notification. Bound clients get ChargingBinder
 * and can observe batteryState and alarmPlaying.
 */
package com.tornevan.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import binder.ChargingBinder
import com.tornevan.TorneVanApp
import com.tornevan.R
import com.tornevan.ui.HomeActivity
import model.BatteryState
import receiver.BatteryDetailsReceiver
import receiver.NotificationActionReceiver
import settings.AlarmSettings
import util.BatteryUtils

class ChargingService : Service() {

    val binder = ChargingBinder(this)

    lateinit var notificationManager: NotificationManagerCompat
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationBuilderWithAction: NotificationCompat.Builder
    lateinit var mediaPlayer: MediaPlayer

    lateinit var batteryDetailsReceiver: BatteryDetailsReceiver
    lateinit var notificationActionReceiver: NotificationActionReceiver

    val batteryState = MutableLiveData<BatteryState>()
    val alarmPlaying = MutableLiveData<Boolean>()

    /**
     * While true, updateAlarmNotification takes the quiet branch even when the charge-level
     * condition holds.
     */
    var alarmMuted = false

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer.create(this, R.raw.audio)
        notificationManager = NotificationManagerCompat.from(this)
        notificationBuilder = buildNotification(false)
        notificationBuilderWithAction = buildNotification(true)
        // Updates are posted under the same id 1, so they replace this foreground notification
        // instead of adding a second one.
        startForeground(1, notificationBuilder.build())

        batteryDetailsReceiver = BatteryDetailsReceiver(this)
        val batteryFilter = IntentFilter()
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
        // battery intent right after registering.
        registerReceiver(batteryDetailsReceiver, batteryFilter)

        notificationActionReceiver = NotificationActionReceiver(this)
        val notificationFilter = IntentFilter()
        // This action string must equal the one in the stop button's broadcast Intent in
        // buildNotification, or the button's tap never reaches this receiver.
        notificationFilter.addAction("notification_action_stop_alarm")
        registerReceiver(notificationActionReceiver, notificationFilter)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onDestroy() {
        unregisterReceiver(batteryDetailsReceiver)
        unregisterReceiver(notificationActionReceiver)
        // Release stops the alarm sound and frees the player's native resources.
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY
    }

    fun updateAlarmNotification() {
        val batteryState = batteryState.value
        val currentStatus = batteryState?.status
        val bm = TorneVanApp.appContext.getSystemService(BATTERY_SERVICE) as BatteryManager
        // The level comes from BatteryManager, not from batteryState; only the status is taken
        // from the stored state. For example, with an alarm level of 80, charging at 85% and not
        // muted rings, while 79% shows the plain notification.
        val batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        val notification: NotificationCompat.Builder

        // Ring while charging at or above the configured level, unless muted
        if (currentStatus == BatteryManager.BATTERY_STATUS_CHARGING
            && batteryLevel >= AlarmSettings.alarmLevel
            && !alarmMuted
        ) {
            notification = notificationBuilderWithAction
            // The isPlaying guards make repeated calls idempotent, so alarmPlaying only changes on
            // a real start or stop.
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
                mediaPlayer.isLooping = true
                alarmPlaying.value = true
            }
        } else {
            notification = notificationBuilder
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                // A stopped player cannot be started again without preparing, so a fresh one is created
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(TorneVanApp.appContext, R.raw.audio)
                alarmPlaying.value = false
            }
        }

        notification.setContentTitle(
            getString(
                R.string.txt_battery_health,
                batteryLevel,
                TorneVanApp.appContext.getString(R.string.symbol_percentage)
            )
        )

        // currentStatus is null until a battery state has been stored.
        notification.setContentText(BatteryUtils.getStatusText(true, currentStatus))

        notificationManager.notify(
            null,
            1,
            notification.build()
        )
    }

    fun buildNotification(withAction: Boolean): NotificationCompat.Builder {
        // Both builders post to the "General Id" channel and differ only in the stop action.
        val builder = NotificationCompat.Builder(this, "General Id").apply {
            setStyle(NotificationCompat.BigTextStyle())
            val intent = Intent(this@ChargingService, HomeActivity::class.java)
            setSmallIcon(R.mipmap.ic_launcher)
            setOngoing(true)
            setSilent(true)
            // SECRET keeps the notification off the lock screen.
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
            setContentIntent(
                PendingIntent.getActivity(
                    this@ChargingService,
                    2,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        // The broadcast uses request code 1, distinct from the activity intent's 2. Its bare
        // action Intent matches the filter registered in onCreate.
        if (withAction) {
            builder.addAction(
                0,
                TorneVanApp.appContext.getString(R.string.action_stop_alarm),
                PendingIntent.getBroadcast(
                    this@ChargingService,
                    1,
                    Intent("notification_action_stop_alarm"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return builder
    }
}
