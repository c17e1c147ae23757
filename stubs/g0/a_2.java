// Stand-in for FirebaseCommonRegistrar's version extractors; s picks which value is extracted.
package g0;

import signals.e_2;

public final class a_2 implements e_2 {
    public final int s;

    public a_2(int s) {
        this.s = s;
    }
}
