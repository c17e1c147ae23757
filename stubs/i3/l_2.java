// Stand-in for the ads SDK's singleton of services; g is its exception reporter.
package i3;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static final l_2 z = new l_2();
    public final ExceptionReporter g = new ExceptionReporter();

    public static final class ExceptionReporter {
        public final List<String> reported = new ArrayList<>();

        public void h(String tag, Throwable thrown) {
            reported.add(tag + ": " + thrown);
        }
    }
}
