// Stand-in for the measurement flag registry: u0 resets on session expiry, Z sends _aib, c0 sends _ssr.
package m4;

public final class t0_2 {
    public static final String u0 = "session_expiry_reset";
    public static final String Z = "session_aib";
    public static final String c0 = "session_start_reason";
}
