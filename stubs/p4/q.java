// Stand-in for Play services' Task: work that completes later, with a result or a failure.
package p4;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class q extends FutureTask<Object> {
    public q(Callable<?> work) {
        super(work::call);
    }
}
