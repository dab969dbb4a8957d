package androidx.work.impl.model;

// Stand-in: Play Core's AppUpdateService provider under a minified name.
import com.google.android.play.core.appupdate.internal.c;

public class q implements c {
    public q(Object contextProvider, int kind, c storeProvider) {
    }

    @Override
    public Object a() {
        return new com.google.android.play.core.appupdate.i();
    }
}
