package androidx.core.app;

// Stand-in: ActivityCompat under a minified name; e() requests permissions.
import android.app.Activity;

public final class g {
    public static void e(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
