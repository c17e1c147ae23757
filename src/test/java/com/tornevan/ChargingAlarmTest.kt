/*
 * Runs the charging alarm on a Robolectric phone and checks that the looping player, alarmPlaying,
 * the notification's Stop action and the stop button agree. The alarm rings while charging at or
 * above the saved level, 90 by default. It stops below that level, on either stop control, or when
 * the service is destroyed.
 */
package com.tornevan

import android.app.Notification
import android.app.NotificationManager
import android.os.BatteryManager.BATTERY_STATUS_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_FULL
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ChargingAlarmTest {

    /**
     * Id 1 is the foreground notification; it carries the Stop action while the alarm rings, and
     * has no action once it stops.
     */
    private fun Phone.notification(): Notification =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)

    private fun Phone.ringing(): Boolean = service.mediaPlayer.isPlaying

    @Test
    fun chargingAtTheLevelRingsAndBelowItStops() {
        val phone = Phone().launch()
        // 90 equals the default alarm level, so charging at 90 already rings.
        phone.battery(90, BATTERY_STATUS_CHARGING)
        assertTrue(phone.ringing())
        assertTrue(phone.service.mediaPlayer.isLooping)
        assertEquals(true, phone.service.alarmPlaying.value)
        assertEquals("Battery 90%", phone.notification().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Charging", phone.notification().extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Stop alarm", phone.notification().actions.single().title)
        assertEquals(View.VISIBLE, phone.activity.binding.buttonStopAlarm.visibility)

        // One point below the level is enough to stop; there is no margin.
        phone.battery(89, BATTERY_STATUS_CHARGING)
        assertFalse(phone.ringing())
        assertEquals(false, phone.service.alarmPlaying.value)
        assertNull(phone.notification().actions)
        assertEquals(View.GONE, phone.activity.binding.buttonStopAlarm.visibility)

        // Only charging rings: a full battery at any level is silent
        phone.battery(100, BATTERY_STATUS_FULL)
        assertFalse(phone.ringing())
        assertEquals("Full", phone.notification().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun destroyingTheServiceReleasesTheRingingPlayer() {
        val phone = Phone().launch()
        phone.battery(95, BATTERY_STATUS_CHARGING)
        // Phone keeps the service but not its controller, so onDestroy is called directly. END is
        // the player's state after release.
        phone.service.onDestroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(phone.service.mediaPlayer).state)
    }

    @Test
    fun stopActionOfTheNotificationMutesTheAlarm() {
        val phone = Phone().launch()
        phone.battery(95, BATTERY_STATUS_CHARGING)
        // Sending the PendingIntent queues its broadcast on the main looper, hence the idle before
        // the checks.
        phone.notification().actions.single().actionIntent.send()
        phone.idle()
        assertFalse(phone.ringing())
        assertTrue(phone.service.alarmMuted)
        // Muting holds for later charging updates above the level, not just the current one.
        phone.battery(96, BATTERY_STATUS_CHARGING)
        assertFalse(phone.ringing())
    }

    @Test
    fun stopButtonOfTheHomeScreenMutesTheAlarm() {
        val phone = Phone().launch()
        phone.battery(95, BATTERY_STATUS_CHARGING)
        // The button ends in the same state as the notification action: silent, with no action
        // left.
        phone.activity.binding.buttonStopAlarm.performClick()
        assertFalse(phone.ringing())
        assertNull(phone.notification().actions)
    }
}
