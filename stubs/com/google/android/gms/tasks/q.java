package com.google.android.gms.tasks;

import java.util.List;
import java.util.ArrayList;

import android.app.Activity;
// Stand-in: Play services' task implementation under a minified name. b_3 holds its listener
// entries, s() runs them once the task is complete; addOnCompleteListener, addOnFailureListener and
// addOnSuccessListener add listeners. The stand-in services complete it with setResult or
// setException.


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
        // A failed task throws IllegalStateException here, where Play services throws
        // RuntimeExecutionException; an incomplete task returns null here, where Play services
        // throws IllegalStateException.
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

    public q addOnCompleteListener(OnCompleteListener listener) {
        b_3.e(new n(TaskExecutors.MAIN_THREAD, listener));
        s();
        return this;
    }

    /**
     * The activity is ignored here, so the listener is not removed when the activity stops, unlike
     * Play services.
     */
    public q addOnFailureListener(Activity activity, OnFailureListener listener) {
        b_3.e(new n(TaskExecutors.MAIN_THREAD, task -> {
            if (!task.isSuccessful()) {
                listener.onFailure(((q) task).getException());
            }
        }));
        s();
        return this;
    }

    public q addOnSuccessListener(Activity activity, OnSuccessListener listener) {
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
