package androidx.appcompat.app;

// Stand-in: AppCompat's AlertDialog under a minified name.
import android.content.Context;

public class k extends AlertDialog {
    public k(Context context) {
        super(context);
    }
}
