package util

import android.os.BatteryManager
import com.tornevan.R
import com.tornevan.TorneVanApp

object MessageUtils {
    /**
     * The text for a BatteryManager status code: the short status name, or else the home screen's
     * message. A null or unknown status counts as not charging.
     */
    fun getStatusMessage(short: Boolean, status: Int?): String {
        // DISCHARGING, NOT_CHARGING and UNKNOWN all fall to the else branch.
        val id = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> if (short) R.string.status_charging else R.string.message_charging
            BatteryManager.BATTERY_STATUS_FULL -> if (short) R.string.status_full else R.string.message_full
            else -> if (short) R.string.status_not_charging else R.string.message_not_charging
        }
        // Needs TorneVanApp.onCreate to have run first, because appContext is lateinit.
        return TorneVanApp.appContext.getString(id)
    }
}
