/*
 * Loads the home screen's interstitial ad and shows it on a back press. A successful load leaves
 * the ad in HomeActivity.interstitialAd. Showing attaches the given callback before show(), so a
 * dismiss or a failed show reaches it.
 */
package ads

import callback.HomeInterstitialCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tornevan.ui.HomeActivity

object AdsManager {
    const val HOME_INTERSTITIAL_ID = "home_interstitial"

    /** Loads the home screen's interstitial into activity.interstitialAd, shown on back press. */
    fun loadHomeInterstitial(activity: HomeActivity) {
        InterstitialAd.load(activity, HOME_INTERSTITIAL_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // A failed load leaves the field unchanged.
                    activity.interstitialAd = ad
                }
            })
    }

    fun showHomeBackPressAd(callback: HomeInterstitialCallback, ad: InterstitialAd, activity: HomeActivity) {
        ad.fullScreenContentCallback = callback
        ad.show(activity)
    }
}
