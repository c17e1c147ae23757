// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits for a task, on the main thread for a bounded time.
package c5;

import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import p4.q;

public final class v_2 {
    public static final long MAIN_THREAD_TIMEOUT_MILLIS = 3000;

    public static Object a(q task) throws InterruptedException, TimeoutException {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return task.get(MAIN_THREAD_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            }
            return task.get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
