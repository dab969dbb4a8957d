package com.google.android.gms.tasks;

// Stand-in: a Play services task listener entry under a minified name: a complete listener, or a
// success continuation whose task completes the given result task. It runs on its executor.
import java.util.concurrent.Executor;

public class n {
    private final Executor executor;
    private final OnCompleteListener listener;
    private final androidx.core.view.inputmethod.b continuation;
    private final q result;

    public n(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
        this.continuation = null;
        this.result = null;
    }

    public n(MainThreadExecutor executor, androidx.core.view.inputmethod.b continuation,
            q result) {
        this.executor = executor;
        this.listener = null;
        this.continuation = continuation;
        this.result = result;
    }

    void run(q task) {
        executor.execute(() -> {
            if (listener != null) {
                listener.onComplete(task);
            } else if (!task.isSuccessful()) {
                result.setException(task.getException());
            } else {
                q next = continuation.then(task.getResult());
                next.b_3.e(new n(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        result.setResult(done.getResult());
                    } else {
                        result.setException(((q) done).getException());
                    }
                }));
                next.s();
            }
        });
    }
}
