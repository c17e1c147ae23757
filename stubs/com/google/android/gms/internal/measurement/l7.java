// Stand-in for the measurement flags that k7 supplies.
package com.google.android.gms.internal.measurement;

public interface l7 {
}
