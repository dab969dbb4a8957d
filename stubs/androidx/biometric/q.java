package androidx.biometric;

// Stand-in: the biometric manager's injector under a minified name; b is its context.
import android.content.Context;

public class q {
    public final Context b;

    public q(Context context) {
        this.b = context;
    }
}
