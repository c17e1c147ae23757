// Stand-in for the measurement's persisted preferences: the session flag D, the last pause time G and
// the rollout reason L.
package m4;

import android.content.SharedPreferences;

public final class n1_2 {
    /**
     * The session timeout is fixed at thirty minutes here, whereas Firebase Analytics lets an app
     * change it.
     */
    public static final long SESSION_TIMEOUT_MILLIS = 1800000;
    public final BooleanPref D = new BooleanPref("start_new_session", true);
    public final LongPref G = new LongPref("last_pause_time");
    public final StringPref L = new StringPref("firebase_feature_rollouts");
    private final SharedPreferences preferences;

    public n1_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the session has expired at timeMillis. */
    public boolean v(long timeMillis) {
        return timeMillis - G.b() > SESSION_TIMEOUT_MILLIS;
    }

    public final class BooleanPref {
        private final String key;
        private final boolean defaultValue;

        BooleanPref(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public void a(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }

        public boolean b() {
            return preferences.getBoolean(key, defaultValue);
        }
    }

    public final class LongPref {
        private final String key;

        LongPref(String key) {
            this.key = key;
        }

        public void c(long value) {
            preferences.edit().putLong(key, value).apply();
        }

        public long b() {
            return preferences.getLong(key, 0);
        }
    }

    public final class StringPref {
        private final String key;

        StringPref(String key) {
            this.key = key;
        }

        public String b() {
            return preferences.getString(key, null);
        }
    }
}
