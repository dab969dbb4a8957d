package androidx.biometric;

// Stand-in: the biometric library's handler executor under a minified name.
import android.os.Handler;

import java.util.concurrent.Executor;

public class l implements Executor {
    private final Handler handler;

    public l(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
