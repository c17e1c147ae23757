// Stand-in for Crashlytics' uncaught exception task: writes the fatal event to the controller.
package c5;

import java.util.concurrent.Callable;

import e1.k_2;

/**
 * Keeps the fatal event only as an in-memory line and ignores settings, unlike Crashlytics, which
 * persists the event.
 */
public final class g_2 implements Callable<Object> {
    private final j_2 controller;
    private final long timeMillis;
    private final Throwable thrown;
    private final Thread thread;

    public g_2(j_2 controller, long timeMillis, Throwable thrown, Thread thread, k_2 settings) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.thrown = thrown;
        this.thread = thread;
    }

    @Override
    public Object call() {
        controller.fatalEvents.add(timeMillis + " " + thread.getName() + ": " + thrown);
        return null;
    }
}
