package androidx.appcompat.view.menu;

// Stand-in: a Play services measurement event runnable under a minified name.
import android.os.Bundle;

public class f implements Runnable {
    public f(Object owner, String appId, String eventName, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
    }
}
