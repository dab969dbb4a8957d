package androidx.core.view.accessibility;

// Stand-in: AndroidX's AccessibilityViewCommand under a minified name.
import android.view.View;

public interface s {
    boolean d(View view);
}
