// Stand-in for the measurement frontend: B sets a user property, t logs an event with its params.
package m4;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class q2_2 {
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public void B(long timeMillis, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void t(long timeMillis, Bundle params, String origin, String name) {
        events.add(new Pair<>(name, params));
    }
}
