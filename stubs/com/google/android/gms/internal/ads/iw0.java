// Stand-in for the ads SDK's FutureCallback: f on success, G on failure.
package com.google.android.gms.internal.ads;

public interface iw0 {
    void f(Object result);

    void G(Throwable thrown);
}
