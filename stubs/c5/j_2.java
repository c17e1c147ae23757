// Stand-in for Crashlytics' CrashlyticsController: d is its background worker, fatalEvents what it wrote.
package c5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 {
    public final Worker d = new Worker();
    public final List<String> fatalEvents = Collections.synchronizedList(new ArrayList<>());

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(work -> {
            Thread thread = new Thread(work, "Crashlytics worker");
            thread.setDaemon(true);
            return thread;
        });

        /** Runs the work after what was submitted before it; the task completes when it is done. */
        public <T> Task<T> n(Callable<T> work) {
            return Tasks.call(executor, work);
        }
    }
}
