// Stand-in for the measurement logger: y, z, A error; B, C, D warn; E info; F debug; G verbose.
package m4;

import android.util.Log;

public final class c1_2 {
    public final a1 y = new a1(Log.ERROR);
    public final a1 z = new a1(Log.ERROR);
    public final a1 A = new a1(Log.ERROR);
    public final a1 B = new a1(Log.WARN);
    public final a1 C = new a1(Log.WARN);
    public final a1 D = new a1(Log.WARN);
    public final a1 E = new a1(Log.INFO);
    public final a1 F = new a1(Log.DEBUG);
    public final a1 G = new a1(Log.VERBOSE);
}
