// Stand-in for the per-thread PathMeasure of Lottie's Utils.
package c2;

import android.graphics.PathMeasure;

public class f_2 extends ThreadLocal<PathMeasure> {
    @Override
    protected PathMeasure initialValue() {
        return new PathMeasure();
    }
}
