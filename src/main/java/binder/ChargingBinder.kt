package binder

import android.os.Binder
import com.tornevan.service.ChargingService

/** ChargingService's binder: a bound client reaches the service, its LiveData and alarm state through it. */
class ChargingBinder(val service: ChargingService) : Binder()
