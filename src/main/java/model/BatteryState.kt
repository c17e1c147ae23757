package model

/** A battery update posted by ChargingService; status is a BatteryManager.BATTERY_STATUS_* code. */
data class BatteryState(val status: Int)
