package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import binder.ChargingBinder
import com.tornevan.ui.HomeActivity

/**
 * Kind 1 is HomeActivity's connection to ChargingService: while bound, the screen follows the
 * service's battery state and shows the stop button while the alarm plays.
 */
class ServiceConnectionAdapter(val kind: Int, private val activity: HomeActivity) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Only ChargingService's binder is expected; any other binder throws ClassCastException.
        val service = (binder as ChargingBinder).service
        activity.chargingService = service
        activity.isServiceBound = true
        // A rebind after onStop would otherwise add a second observer of each
        service.batteryState.removeObservers(activity)
        service.alarmPlaying.removeObservers(activity)
        // The activity is the lifecycle owner, so updates arrive only while it is started and stop
        // when it is destroyed.
        service.batteryState.observe(activity) {
            activity.chargeStatus = it
            activity.updateBatteryStatus()
        }
        service.alarmPlaying.observe(activity) { playing ->
            activity.binding.buttonStopAlarm.visibility = if (playing) View.VISIBLE else View.GONE
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Android calls this when the service's process goes away, not on unbindService. The
        // observers stay registered.
        activity.chargingService = null
        activity.isServiceBound = false
    }
}
