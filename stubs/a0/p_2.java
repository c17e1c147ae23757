// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: weight and italic of a font entry.
package a0;

public interface p_2 {
    int i(Object entry);

    boolean j(Object entry);
}
