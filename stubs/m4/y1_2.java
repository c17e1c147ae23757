// Stand-in for the measurement scion: its storage z, logger A, frontend H, clock F, config y and
// whether collection is enabled.
package m4;

import android.content.SharedPreferences;

import java.time.Clock;
import java.util.HashSet;
import java.util.Set;

public final class y1_2 {
    public final n1_2 z;
    public final c1_2 A = new c1_2();
    public final q2_2 H = new q2_2();
    public final Clock F = Clock.systemUTC();
    public final Config y = new Config();
    public final Component component = new Component();
    public boolean enabled = true;

    public y1_2(SharedPreferences preferences) {
        this.z = new n1_2(preferences);
    }

    public boolean e() {
        return enabled;
    }

    public Component o() {
        return component;
    }

    public static void h(n1_2 storage) {
        check(storage);
    }

    public static void i(q2_2 frontend) {
        check(frontend);
    }

    public static void j(c1_2 logger) {
        check(logger);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Config {
        public final Set<Object> enabledFlags = new HashSet<>();

        public boolean t(String appId, Object flag) {
            return enabledFlags.contains(flag);
        }
    }

    /** The component that a session expiry resets; resets counts how often. */
    public static final class Component {
        public int resets;

        public void r() {
            resets++;
        }
    }
}
