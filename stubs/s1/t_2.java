// Stand-in for Lottie's TrimPathContent: a hides it; d, e and f are start and end in percent and the offset in degrees.
package s1;

public final class t_2 {
    public final boolean a;
    public final Value d;
    public final Value e;
    public final Value f;

    public t_2(boolean hidden, float start, float end, float offset) {
        this.a = hidden;
        this.d = new Value(start);
        this.e = new Value(end);
        this.f = new Value(offset);
    }

    public static final class Value {
        private final float value;

        Value(float value) {
            this.value = value;
        }

        public float l() {
            return value;
        }
    }
}
