package androidx.work.impl;

// Stand-in: a holder of the application context under a minified name.
import android.content.Context;

public class q {
    public Context a;
}
