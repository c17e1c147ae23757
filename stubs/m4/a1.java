// Stand-in for a measurement log level writer: logs a message with up to three arguments at its priority.
package m4;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a1 {
    public final int priority;
    public final List<String> lines = new ArrayList<>();

    public a1(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        write(message);
    }

    public void b(Object arg, String message) {
        write(message, arg);
    }

    public void c(Object arg1, Object arg2, String message) {
        write(message, arg1, arg2);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    private void write(String message, Object... args) {
        String line = args.length == 0 ? message : message + ": " + TextUtils.join(", ", args);
        lines.add(line);
        // Always prints at this priority, whereas the Firebase Analytics logger first checks
        // Log.isLoggable for the FA tag.
        Log.println(priority, "FA", line);
    }
}
