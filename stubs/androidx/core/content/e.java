package androidx.core.content;

// Stand-in: AndroidX's ContextCompat under a minified name; a(context) is getMainExecutor.
import android.content.Context;

import java.util.concurrent.Executor;

public final class e {
    public static Executor a(Context context) {
        return androidx.core.content.ContextCompat.getMainExecutor(context);
    }
}
