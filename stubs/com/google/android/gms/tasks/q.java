package com.google.android.gms.tasks;

// Stand-in: Play services' task implementation under a minified name. b_3 holds its listener
// entries, s() runs them once the task is complete; i, k and l add complete, failure and success
// listeners. The stand-in services complete it with setResult or setException.
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class q extends Task {
    public final Listeners b_3 = new Listeners();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object value) {
        result = value;
        complete = true;
        s();
    }

    public synchronized void setException(Exception error) {
        exception = error;
        complete = true;
        s();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** Runs the listener entries that wait for this task, once it is complete. */
    public void s() {
        if (isComplete()) {
            b_3.run(this);
        }
    }

    public q i(OnCompleteListener listener) {
        b_3.e(new n(TaskExecutors.MAIN_THREAD, listener));
        s();
        return this;
    }

    public q k(Activity activity, OnFailureListener listener) {
        b_3.e(new n(TaskExecutors.MAIN_THREAD, task -> {
            if (!task.isSuccessful()) {
                listener.onFailure(((q) task).getException());
            }
        }));
        s();
        return this;
    }

    public q l(Activity activity, OnSuccessListener listener) {
        b_3.e(new n(TaskExecutors.MAIN_THREAD, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        }));
        s();
        return this;
    }

    /** The entries waiting for the task; each runs once. */
    public static final class Listeners {
        private final List<n> entries = new ArrayList<>();

        public synchronized void e(n entry) {
            entries.add(entry);
        }

        void run(q task) {
            List<n> due;
            synchronized (this) {
                due = new ArrayList<>(entries);
                entries.clear();
            }
            for (n entry : due) {
                entry.run(task);
            }
        }
    }
}
