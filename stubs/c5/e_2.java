// Stand-in for the ads SDK's CSI pinger: P sends a ping of the request's parameters, the action and the extras.
package c5;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class e_2 {
    @SafeVarargs
    public static void P(List<Map<String, String>> pings, Map<String, String> params, String action,
            Pair<String, String>... extras) {
        Map<String, String> ping = new HashMap<>(params);
        ping.put("action", action);
        for (Pair<String, String> extra : extras) {
            ping.put(extra.first, extra.second);
        }
        pings.add(ping);
    }
}
