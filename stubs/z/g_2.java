// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry: b is the weight, c italic.
package z;

public final class g_2 {
    public final int b;
    public final boolean c;

    public g_2(int weight, boolean italic) {
        this.b = weight;
        this.c = italic;
    }
}
