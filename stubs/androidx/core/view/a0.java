package androidx.core.view;

// Stand-in: AndroidX's ViewCompat under a minified name; a is its animator map.
import java.util.WeakHashMap;

public final class a0 {
    public static WeakHashMap a = new WeakHashMap();
}
