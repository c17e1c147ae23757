// Stand-in for the ads SDK's signal generator: F holds the CSI pings sent, x the request's CSI parameters.
package r3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    public final List<Map<String, String>> F = new ArrayList<>();
    public final Map<String, String> x = new HashMap<>();
}
