/*
 * Runs the home screen, which shows the battery level and charging state and lets the user set an
 * alarm percentage, share the app or silence the alarm. onCreate starts ChargingService as a
 * foreground service and keeps its intent. onStart binds to that service with the intent, and
 * onStop unbinds only when isServiceBound is set. chargeStatus drives both updateBatteryStatus and
 * updateEstimate. Touches pass through a keyboard-hiding check before normal dispatch, and the
 * back press may show an interstitial instead of closing the screen.
 */
package com.tornevan.ui

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import ads.AdsManager

import battery.ChargeStatus

import callback.HomeInterstitialCallback

import com.tornevan.TorneVanApp
import com.tornevan.R
import com.tornevan.databinding.ActivityHomeBinding
import com.tornevan.service.ChargingService
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

import connection.ServiceConnectionAdapter

import kotlinx.coroutines.launch

import listener.ListenerAdapter

import prefs.AlarmPreferences

import remoteconfig.RemoteConfigUtils

import util.MessageUtils

class HomeActivity : AppCompatActivity(), View.OnClickListener {

    var bannerAd: NativeAd? = null
    var interstitialAd: InterstitialAd? = null
    lateinit var binding: ActivityHomeBinding
    var chargingService: ChargingService? = null
    /**
     * Gates unbinding in onStop and is cleared there, so a second stop without a new bind does not
     * call unbindService again.
     */
    var isServiceBound = false
    /**
     * Assigned in onCreate, which runs before onStart, so binding always has an intent; while it
     * is null, onStart skips binding.
     */
    var serviceIntent: Intent? = null
    /**
     * Read by updateBatteryStatus and updateEstimate; only its status field is used here.
     */
    var chargeStatus: ChargeStatus? = null
    val serviceConnection = ServiceConnectionAdapter(1, this)
    val interstitialCallback = HomeInterstitialCallback(this)


    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onBackPressed() {
        // With an interstitial loaded, the ad helper takes over the back press
        interstitialAd?.let {
            AdsManager.showHomeBackPressAd(interstitialCallback, it, this)
        } ?: run {
            super.onBackPressed()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash to attach to this
        // activity.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Holds the splash on screen until the coroutine below flips the condition to false.
        splashScreen.setKeepOnScreenCondition { true }

        // Releases the splash screen once the main dispatcher runs
        lifecycleScope.launch {
            splashScreen.setKeepOnScreenCondition { false }
        }
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        RemoteConfigUtils.fetchRemoteConfig(this)

        // Start the ChargingService
        val intent = Intent(this, ChargingService::class.java)
        serviceIntent = intent
        // On newer Android versions this starts the service as a foreground service, so the
        // service must promote itself to the foreground soon after starting.
        ContextCompat.startForegroundService(this, intent)

        // The stored percentage is set before the change listener is attached below, so this
        // initial value does not reach that listener.
        binding.batteryPercentageSelector.value = AlarmPreferences.instance.getAlarmPercentage()

        updateBatteryStatus()

        binding.toolbar.ivShare.setOnClickListener(this)
        binding.buttonStopAlarm.setOnClickListener(this)
        binding.batteryPercentageSelector.setOnValueChangedListener(
            ListenerAdapter(2, this)
        )
    }


    /**
     * Only ACTION_UP and ACTION_MOVE on a focused EditText are checked, and classes whose names
     * start with android.webkit. are skipped. The event always continues to
     * super.dispatchTouchEvent, so hiding the keyboard never consumes the touch.
     */
    fun handleTouchForKeyboard(event: MotionEvent): Boolean {
        val currentFocus = currentFocus
        if (currentFocus != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE)) {
            if (currentFocus is EditText && !currentFocus.javaClass.name.startsWith("android.webkit.")) {
                val location = IntArray(2)
                currentFocus.getLocationOnScreen(location)
                // This converts the raw screen position into the focused field's parent
                // coordinates, so it can be compared with its left, right, top and bottom.
                // For example, with a field at left 20 drawn at screen x 100, a rawX of 90 gives
                // 10, which is left of the field.
                val x = event.rawX + currentFocus.left - location[0]
                val y = event.rawY + currentFocus.top - location[1]
                // Hide the keyboard when the touch lands outside the focused field
                if (x < currentFocus.left || x > currentFocus.right || y < currentFocus.top || y > currentFocus.bottom) {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flags 0 hides the keyboard however it was opened.
                    imm.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return handleTouchForKeyboard(event)
    }

    public override fun onDestroy() {
        bannerAd?.destroy()
        super.onDestroy()
    }

    fun updateBatteryStatus() {
        val batteryManager =
            TorneVanApp.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Gives the charge level as a whole percentage, such as 57.
        val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // A null chargeStatus counts as not charging.
        val isCharging = chargeStatus?.status == BatteryManager.BATTERY_STATUS_CHARGING
        // Only BATTERY_STATUS_CHARGING shows the animation; a full or discharging battery shows
        // the progress view instead.
        if (isCharging) {
            binding.lottieCharging.visibility = View.VISIBLE
            binding.progressViewBattery.visibility = View.INVISIBLE
        } else {
            binding.lottieCharging.visibility = View.INVISIBLE
            binding.progressViewBattery.visibility = View.VISIBLE
            // The integer level becomes the fill amount, so 57 sets 57.0.
            binding.progressViewBattery.setPercent(batteryLevel.toFloat())
        }
        val percentage = TorneVanApp.appContext.getString(R.string.symbol_percentage)
        // Formats the level with the percentage symbol, so a level of 57 fills the string with 57
        // and that symbol.
        binding.tvCurrentBattery.text =
            getString(R.string.txt_percentage_with_value, batteryLevel, percentage)

        if (isCharging) {
            // Icon and label share the selected state, so both switch to their charging look
            // together.
            binding.ivStatus.isSelected = true
            binding.tvStatus.isSelected = true
            binding.tvStatus.text = TorneVanApp.appContext.getString(R.string.status_charging)
        } else {
            binding.ivStatus.isSelected = false
            binding.tvStatus.isSelected = false
            binding.tvStatus.text = TorneVanApp.appContext.getString(R.string.status_not_charging)
        }

        updateEstimate()
    }

    fun updateEstimate() {
        val status = MessageUtils.getStatusMessage(
            false,
            chargeStatus?.status
        )
        binding.tvMessage.text = status
    }

    override fun onClick(v: View) {
        when (v) {
            // when compares v with each view by equality, so only the exact share icon matches
            // this branch.
            binding.toolbar.ivShare -> {
                val intent = Intent()
                intent.type = "text/plain"
                // NEW_TASK is required here because the activity is started from the application
                // context rather than from this activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_SEND
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    TorneVanApp.appContext
                        .getString(R.string.message_share) + "\n\nhttps://play.google.com/store/apps/details?id=com.tornevan"
                )
                TorneVanApp.appContext.startActivity(intent)
            }

            else -> {
                if (v == binding.buttonStopAlarm) {
                    // Both calls are skipped while chargingService is null, so tapping before a
                    // service is available does nothing.
                    chargingService?.alarmMuted = true
                    chargingService?.updateAlarmNotification()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        serviceIntent?.let {
            // BIND_AUTO_CREATE creates the service if it is not already running.
            bindService(it, serviceConnection, Context.BIND_AUTO_CREATE)
        }

    }

    override fun onStop() {
        super.onStop()
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
    }
}
