// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits for a task, on the main thread for a bounded time.
package c5;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class v_2 {
    public static final long MAIN_THREAD_TIMEOUT_MILLIS = 3000;

    public static <T> T a(Task<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, completed -> done.countDown());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            done.await();
        } else if (!done.await(MAIN_THREAD_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
            throw new TimeoutException();
        }
        if (task.isCanceled()) {
            throw new CancellationException();
        }
        if (!task.isSuccessful()) {
            throw new IllegalStateException(task.getException());
        }
        return task.getResult();
    }
}
