// Stand-in for the ads SDK's client logger, writing to the "Ads" log tag.
package l3;

import android.util.Log;

public final class d0_2 {
    public static void e(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
