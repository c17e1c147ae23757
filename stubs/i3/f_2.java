// Stand-in for the ads SDK's signal collector; z is its event logger, which keeps each event's latency.
package i3;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final EventLogger z = new EventLogger();

    public static final class EventLogger {
        /** Each event as {event id, latency in milliseconds, detail or null}. */
        public final List<Object[]> events = new ArrayList<>();

        public void d(int event, long latencyMillis) {
            e(event, latencyMillis, null, null, null);
        }

        public void e(int event, long latencyMillis, Object unused1, Object unused2, String detail) {
            events.add(new Object[] {event, latencyMillis, detail});
        }
    }
}
