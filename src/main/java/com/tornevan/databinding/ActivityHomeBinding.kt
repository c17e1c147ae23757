/*
 * Wraps the inflated home layout and looks up each view once by id, so callers reach the views as
 * typed fields. inflate builds the view tree without a parent and passes it to bind, which casts
 * its root to LinearLayout. The included toolbar gets its own nested binding.
 */
package com.tornevan.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.shawnlin.numberpicker.NumberPicker
import com.tornevan.R
import com.tornevan.view.BatteryProgressView

/** View binding of activity_home.xml, as the view binding generator writes it. */
class ActivityHomeBinding private constructor(val root: LinearLayout) {
    /**
     * If the layout has no R.id.toolbar, findViewById returns null here and the binding cannot be
     * built.
     */
    val toolbar = LayoutToolbarBinding.bind(root.findViewById(R.id.toolbar))
    val progressViewBattery: BatteryProgressView = root.findViewById(R.id.progress_view_battery)
    val lottieCharging: LottieAnimationView = root.findViewById(R.id.lottie_charging)
    val tvCurrentBattery: TextView = root.findViewById(R.id.tv_current_battery)
    val ivStatus: ImageView = root.findViewById(R.id.iv_status)
    val tvStatus: TextView = root.findViewById(R.id.tv_status)
    val tvMessage: TextView = root.findViewById(R.id.tv_message)
    val batteryPercentageSelector: NumberPicker = root.findViewById(R.id.battery_percentage_selector)
    val buttonStopAlarm: Button = root.findViewById(R.id.button_stop_alarm)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_home, null, false))

        @JvmStatic
        fun bind(view: View) = ActivityHomeBinding(view as LinearLayout)
    }
}
