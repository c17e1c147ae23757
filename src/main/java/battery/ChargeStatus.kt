package battery

/** The home screen's name for the battery update that ChargingService posts. */
typealias ChargeStatus = model.BatteryState
