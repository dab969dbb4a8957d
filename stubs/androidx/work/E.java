package androidx.work;

// Stand-in under a minified name for Play services' Tasks helpers: b(task, timeout, unit) waits for
// a result (Tasks.await); n(exception) gives a failed task (Tasks.forException).
import com.google.android.gms.tasks.q;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class E {
    public static Object b(q task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!task.isComplete()) {
            if (System.nanoTime() > end) {
                throw new TimeoutException();
            }
            Thread.sleep(5);
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static q n(Exception exception) {
        q task = new q();
        task.setException(exception);
        return task;
    }
}
