// Stand-in for WorkManager's Data; b is its log tag.
package d1;

public final class g_2 {
    public static final String b = "WM-Data";
}
