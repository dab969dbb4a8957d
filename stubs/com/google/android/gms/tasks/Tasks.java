package com.google.android.gms.tasks;

// Stand-in: Play services' Tasks helpers (Play services are not on this device): await(task,
// timeout, unit) waits for a result; forException(exception) gives a failed task.

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    /**
     * Play services throws when this is awaited on the main thread; this stub polls every 5 ms on
     * any thread.
     */
    public static Object await(q task, long timeout, TimeUnit unit)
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

    public static q forException(Exception exception) {
        q task = new q();
        task.setException(exception);
        return task;
    }
}
