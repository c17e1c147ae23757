/*
 * Drives the home screen through a Robolectric Phone and checks what the user meets: the service
 * bound at launch, views that follow battery broadcasts, the saved level in the picker, sharing,
 * the back-press ad and the keyboard. A test that changes the saved level or a remote flag does so
 * before launch, because the screen reads both while starting. The remote value is cleared
 * afterwards so later tests get the default again.
 */
package com.tornevan

import android.content.Context
import android.content.Intent
import android.os.BatteryManager.BATTERY_STATUS_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_DISCHARGING
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AlarmPreferences
import remoteconfig.RemoteConfigUtils

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun launchStartsAndBindsTheService() {
        val phone = Phone().launch()
        assertTrue(phone.activity.isServiceBound)
        assertEquals(phone.service, phone.activity.chargingService)
        assertEquals(1, shadowOf(phone.service).lastForegroundNotificationId)
        // This is the channel id that TorneVanApp.onCreate creates.
        assertEquals("General Id", shadowOf(phone.service).lastForegroundNotification.channelId)
    }

    @Test
    fun batteryChangesShowOnTheScreen() {
        val phone = Phone().launch()
        val binding = phone.activity.binding
        phone.battery(50, BATTERY_STATUS_CHARGING)
        assertEquals("50%", binding.tvCurrentBattery.text.toString())
        assertEquals("Charging", binding.tvStatus.text.toString())
        assertTrue(binding.tvStatus.isSelected && binding.ivStatus.isSelected)
        assertEquals(phone.app.getString(R.string.message_charging), binding.tvMessage.text.toString())
        assertEquals(View.VISIBLE, binding.lottieCharging.visibility)

        // Discharging has no case in MessageUtils, so it falls into the not-charging texts.
        phone.battery(40, BATTERY_STATUS_DISCHARGING)
        assertEquals("40%", binding.tvCurrentBattery.text.toString())
        assertEquals("Not charging", binding.tvStatus.text.toString())
        assertFalse(binding.tvStatus.isSelected || binding.ivStatus.isSelected)
        assertEquals(phone.app.getString(R.string.message_not_charging), binding.tvMessage.text.toString())
        assertEquals(View.VISIBLE, binding.progressViewBattery.visibility)
        assertEquals(40f, binding.progressViewBattery.level)
    }

    @Test
    fun pickerShowsTheSavedLevelAndAChangeMovesTheAlarm() {
        val phone = Phone()
        // Saved before launch, so the picker starts on 75 instead of the default 90.
        AlarmPreferences.instance.setAlarmPercentage(75)
        phone.launch()
        val picker = phone.activity.binding.batteryPercentageSelector
        assertEquals(75, picker.value)
        // 74 is below 75, so charging there stays silent until the alarm level moves.
        phone.battery(74, BATTERY_STATUS_CHARGING)
        assertFalse(phone.service.mediaPlayer.isPlaying)

        picker.scrollBy(0, picker.height / 3) // the user turns the wheel one step down
        // ListenerAdapter saved the new value and asked the bound service to recheck, so the alarm
        // rings at the unchanged 74% with no new broadcast.
        assertEquals(74, AlarmPreferences.instance.getAlarmPercentage())
        assertTrue(phone.service.mediaPlayer.isPlaying)
        phone.battery(73, BATTERY_STATUS_CHARGING)
        assertFalse(phone.service.mediaPlayer.isPlaying)
    }

    @Test
    fun shareSendsTheTextWithTheStoreLink() {
        val phone = Phone().launch()
        phone.activity.binding.toolbar.ivShare.performClick()
        // nextStartedActivity returns the intent that Robolectric recorded for the share click.
        val sent = shadowOf(phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(phone.app.getString(R.string.message_share)))
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.tornevan"))
    }

    @Test
    fun backPressShowsTheLoadedInterstitialThenCloses() {
        val phone = Phone().launch()
        // With the remote flag at its default of true, launch has already loaded an ad.
        assertNotNull(phone.activity.interstitialAd)
        // HomeInterstitialCallback clears the field and repeats the back press, which then
        // finishes the activity.
        phone.activity.onBackPressed()
        assertNull(phone.activity.interstitialAd)
        assertTrue(phone.activity.isFinishing)
    }

    @Test
    fun remoteSettingOffLoadsNoAdAndBackClosesAtOnce() {
        // Set before launch so the completed fetch reads false and no ad loads; the finally block
        // clears it for the other tests.
        FirebaseRemoteConfig.serverValues[RemoteConfigUtils.KEY_HOME_INTERSTITIAL] = false
        try {
            val phone = Phone().launch()
            assertNull(phone.activity.interstitialAd)
            phone.activity.onBackPressed()
            assertTrue(phone.activity.isFinishing)
        } finally {
            FirebaseRemoteConfig.serverValues.clear()
        }
    }

    @Test
    fun touchOutsideTheFocusedFieldHidesTheKeyboard() {
        val phone = Phone().launch()
        // The picker's text field, made editable as a picker that takes typing has it
        val field = phone.activity.binding.batteryPercentageSelector.getChildAt(0) as EditText
        field.visibility = View.VISIBLE
        field.isEnabled = true
        field.isFocusableInTouchMode = true
        assertTrue(field.requestFocus())
        shadowOf(phone.activity).setCurrentFocus(field) // Robolectric's window focus, kept by the shadow
        val imm = phone.app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val location = IntArray(2).also { field.getLocationOnScreen(it) }

        imm.showSoftInput(field, 0)
        // An ACTION_UP at the field's centre is inside it, so the keyboard stays up.
        touch(phone, location[0] + field.width / 2f, location[1] + field.height / 2f)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        // 50 pixels below the field's bottom edge is outside it, so the activity hides the
        // keyboard.
        touch(phone, location[0] + field.width / 2f, location[1] + field.height + 50f)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    private fun touch(phone: Phone, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP, with no ACTION_DOWN before it, is what the screen reacts to here.
        phone.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }
}
