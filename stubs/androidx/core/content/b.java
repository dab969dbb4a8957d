package androidx.core.content;

// Stand-in: AndroidX's ContextCompat under a minified name; a(context, id) is getColor.
import android.content.Context;

public final class b {
    public static int a(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
