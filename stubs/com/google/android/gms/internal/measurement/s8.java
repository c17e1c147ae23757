// Stand-in for a measurement flag accessor.
package com.google.android.gms.internal.measurement;

public final class s8 {
    public static Object a() {
        return k7.t.s.zza();
    }
}
