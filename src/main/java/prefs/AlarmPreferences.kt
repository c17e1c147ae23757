/*
 * Keeps the alarm level in a private SharedPreferences file, 90 until one is saved. The file is
 * fetched on each access, so TorneVanApp.appContext must be set before the first call.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.tornevan.TorneVanApp

/** The alarm level that the user picked, kept in the app's SharedPreferences. */
class AlarmPreferences private constructor() {

    private val preferences: SharedPreferences
        get() = TorneVanApp.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getAlarmPercentage(): Int = preferences.getInt(KEY_ALARM_PERCENTAGE, DEFAULT_ALARM_PERCENTAGE)

    fun setAlarmPercentage(percentage: Int) {
        // apply() changes memory at once and writes to disk later, so the next get already sees
        // the value.
        preferences.edit().putInt(KEY_ALARM_PERCENTAGE, percentage).apply()
    }

    companion object {
        const val FILE_NAME = "alarm_preferences"
        const val KEY_ALARM_PERCENTAGE = "alarm_percentage"
        const val DEFAULT_ALARM_PERCENTAGE = 90

        val instance = AlarmPreferences()
    }
}
