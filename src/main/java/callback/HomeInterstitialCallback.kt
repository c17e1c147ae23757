package callback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tornevan.ui.HomeActivity

/** Once the back press interstitial is gone, drops it and completes the back press. */
class HomeInterstitialCallback(private val activity: HomeActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() = completeBackPress()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = completeBackPress()

    private fun completeBackPress() {
        // Cleared before onBackPressed, so the repeated back press does not find this ad and show
        // it again.
        activity.interstitialAd = null
        activity.onBackPressed()
    }
}
