// Stand-in for a measurement component; t is the scion (y1_2) it works for.
package m4;

public final class t1_2 {
    public final Object t;

    public t1_2(y1_2 scion) {
        this.t = scion;
    }
}
