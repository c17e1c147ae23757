/*
 * launch must run before anything else, since controller and service are set only there. It
 * creates the launcher activity and takes the service start recorded during create. It then starts
 * that service and registers the service's binder for that intent before starting and resuming the
 * activity, so the activity's bind is answered. battery feeds both sources of the battery level,
 * and idle runs pending main-looper work so receivers and observers have finished on return.
 */
package com.tornevan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.tornevan.service.ChargingService
import com.tornevan.ui.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric as the phone: it launches the app's launcher activity, runs the ChargingService that
 * the screen starts, binds them, and delivers battery broadcasts. The app's own classes do the rest.
 */
class Phone {
    val app: Application = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<HomeActivity>
    lateinit var service: ChargingService
    val activity: HomeActivity get() = controller.get()

    fun launch(): Phone {
        // Robolectric's MediaPlayer throws on a data source it has no info for, so the raw audio
        // URI gets a 1000 ms entry with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.audio}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // Goes through the manifest's launcher entry; the !! throws if no launcher activity is
        // declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcherActivity = Class.forName(launch.component!!.className) as Class<HomeActivity>
        controller = Robolectric.buildActivity(launcherActivity, launch).create()
        val started: Intent = shadowOf(app).nextStartedService
        service = Robolectric.buildService(ChargingService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(started, started.component, service.onBind(started))
        controller.start().resume().visible()
        idle()
        return this
    }

    fun battery(level: Int, status: Int) {
        // The capacity property and the broadcast extras carry the same level, so the app sees one
        // number whichever it reads.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
        // Sticky, like the system's battery broadcast, so a receiver registered afterwards also
        // gets the latest one.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
