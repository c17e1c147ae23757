// Stand-in for the measurement session component; t is the scion (y1_2) it works for.
package m4;

public final class l3_2 {
    public final Object t;

    public l3_2(y1_2 scion) {
        this.t = scion;
    }

    // The real j and o check for the worker thread and for initialisation; here everything runs on
    // the caller's thread on a scion that is made whole.
    public void j() {
    }

    public void o() {
    }
}
