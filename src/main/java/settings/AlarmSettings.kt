package settings

import prefs.AlarmPreferences

/**
 * Read on every access, so a new pick applies without a restart.
 */
object AlarmSettings {
    /** The level at which ChargingService rings: the one that AlarmPreferences keeps. */
    val alarmLevel: Int
        get() = AlarmPreferences.instance.getAlarmPercentage()
}
