// Stand-in for Google Mobile Ads' NativeAd (not served here, not rebuilt): HomeActivity only
// releases one; nothing in the app loads it.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()
}
