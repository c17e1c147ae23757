// Stand-in for Google Mobile Ads' AdRequest, AdError and FullScreenContentCallback (the ads SDK is
// not served here and is not rebuilt): only what AdsManager and HomeInterstitialCallback call.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdError(val message: String)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}
