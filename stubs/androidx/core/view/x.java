package androidx.core.view;

// Stand-in: AndroidX's OnApplyWindowInsetsListener under a minified name.
import android.view.View;

public interface x {
    H0 q(View view, H0 insets);
}
