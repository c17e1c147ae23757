// Stand-in for the ads SDK's latency callback: c with a detail, e without.
package com.google.android.gms.internal.ads;

public interface z11 {
    void c(int event, long startMillis, String detail);

    void e(int event, long startMillis);
}
