package androidx.appcompat.view.menu;

// Stand-in: AppCompat's MenuBuilder.Callback under a minified name.
import android.view.MenuItem;

public interface l {
    /**
     * g must return a boolean.
     */
    boolean g(n menu, MenuItem item);

    void l(n menu);
}
