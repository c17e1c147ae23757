/*
 * Gates the home interstitial on a remote boolean that is read once the fetch finishes.
 */
package remoteconfig

import ads.AdsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tornevan.ui.HomeActivity

object RemoteConfigUtils {
    const val KEY_HOME_INTERSTITIAL = "home_interstitial_enabled"

    /** Fetches the remote settings; when they enable it, the home interstitial is loaded. */
    fun fetchRemoteConfig(activity: HomeActivity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A key the server leaves unset reads as this default, so the ad still loads.
        remoteConfig.setDefaultsAsync(mapOf(KEY_HOME_INTERSTITIAL to true))
        // Runs whether or not the fetch succeeded, and is registered against the activity's
        // lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            if (remoteConfig.getBoolean(KEY_HOME_INTERSTITIAL)) {
                AdsManager.loadHomeInterstitial(activity)
            }
        }
    }
}
