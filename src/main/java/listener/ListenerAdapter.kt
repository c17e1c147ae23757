package listener

import com.shawnlin.numberpicker.NumberPicker
import com.tornevan.ui.HomeActivity
import prefs.AlarmPreferences

/**
 * Kind 2 follows HomeActivity's alarm level picker: the new level is saved, and a bound service
 * checks its alarm against it at once.
 */
class ListenerAdapter(val kind: Int, private val activity: HomeActivity) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // The level is saved before the service is asked, so the service checks its alarm against
        // the new level. With no bound service, only the level is saved.
        AlarmPreferences.instance.setAlarmPercentage(newVal)
        activity.chargingService?.updateAlarmNotification()
    }
}
