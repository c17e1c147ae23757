// Stand-in for a measurement feature flag holder: t is its instance, s supplies the flags.
package com.google.android.gms.internal.measurement;

public final class k7 {
    public static final k7 t = new k7();
    public final Supplier s = new Supplier();

    public static final class Supplier {
        private final l7 flags = new l7() {
        };

        public Object zza() {
            return flags;
        }
    }
}
