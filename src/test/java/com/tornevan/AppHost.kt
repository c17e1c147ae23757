/*
 * Runs the app on a Robolectric phone from the command line and prints what the user would see
 * after each battery change. JUnit creates the test class itself, so main hands its arguments over
 * through a system property. The single test replays each pair and prints the home screen, the
 * notification and the alarm sound. The exit status is 0 only when the run had no failure.
 */
package com.tornevan

import android.app.Notification
import android.app.NotificationManager
import android.os.BatteryManager
import android.view.View
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/** The start: `main LEVEL STATE [LEVEL STATE ...]`, STATE charging, discharging, full or not_charging. */
fun main(args: Array<String>) {
    System.setProperty("host.args", args.joinToString(" "))
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val phone = Phone().launch()
        val states = mapOf(
            "charging" to BatteryManager.BATTERY_STATUS_CHARGING, "discharging" to BatteryManager.BATTERY_STATUS_DISCHARGING,
            "full" to BatteryManager.BATTERY_STATUS_FULL, "not_charging" to BatteryManager.BATTERY_STATUS_NOT_CHARGING
        )
        // The arguments pair up as level, state: `90 charging 50 full` gives two rounds. A state
        // outside the map makes getValue throw, and a lone trailing level has no state to
        // destructure.
        System.getProperty("host.args").split(" ").chunked(2).forEach { (level, state) ->
            phone.battery(level.toInt(), states.getValue(state))
            val b = phone.activity.binding
            val shown = { v: View -> if (v.visibility == View.VISIBLE) "shown" else "hidden" }
            // Id 1 is the service's foreground notification, which the service updates with each
            // battery change.
            val n = shadowOf(phone.app.getSystemService(NotificationManager::class.java)).getNotification(1)
            println("== battery $level% $state, alarm level ${b.batteryPercentageSelector.value}%")
            println("home screen: ${b.tvCurrentBattery.text} | ${b.tvStatus.text} (selected ${b.tvStatus.isSelected})" +
                " | ${b.tvMessage.text} | battery view ${shown(b.progressViewBattery)}, charging animation " +
                "${shown(b.lottieCharging)} | stop button ${shown(b.buttonStopAlarm)}")
            println("notification: ${n.extras.getString(Notification.EXTRA_TITLE)} | ${n.extras.getString(Notification.EXTRA_TEXT)}" +
                " | actions: ${n.actions?.joinToString { it.title } ?: "none"}")
            println("alarm sound: ${if (phone.service.mediaPlayer.isPlaying) "playing" else "silent"}")
        }
    }
}
