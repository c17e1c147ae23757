package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.tornevan.service.ChargingService
import model.BatteryState

/** Posts each battery broadcast's status to the ChargingService that registered it and updates its alarm. */
class BatteryDetailsReceiver(private val service: ChargingService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without a status extra posts BATTERY_STATUS_UNKNOWN, which MessageUtils
        // shows as not charging.
        service.batteryState.value = BatteryState(
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        )
        service.updateAlarmNotification()
    }
}
