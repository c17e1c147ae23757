// Stand-in for Lottie's Utils: a trims a path in place to the part from start to end (fractions of its
// length), moved along it by offset (a fraction of a turn).
package c2;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class g_2 {
    public static final f_2 a = new f_2();

    public static void a(Path path, float start, float end, float offset) {
        PathMeasure measure = a.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        float from = Math.min(start, end);
        float to = Math.max(start, end);
        if (length == 0f || to - from >= 1f) {
            return;
        }
        float shift = offset % 1f - (float) Math.floor(from + offset % 1f);
        from = (from + shift) * length;
        to = (to + shift) * length;
        Path trimmed = new Path();
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            measure.getSegment(0f, to - length, trimmed, true);
        }
        path.set(trimmed);
    }
}
