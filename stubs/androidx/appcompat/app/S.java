package androidx.appcompat.app;

// Stand-in: AppCompat's delegate and its decor toolbar under a minified name: a.a is the toolbar
// wrapper, b the window callback that menus are reported to.
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.n;

public class S {
    public Wrapper a;
    public Callback b;

    public static class Wrapper {
        public Bar a;
    }

    public static class Bar {
        public boolean p() {
            return false;
        }
    }

    /** The window callback: a is the window's own callback. */
    public static class Callback {
        public Window.Callback a;

        public void onPanelClosed(int featureId, n menu) {
        }

        public boolean onPreparePanel(int featureId, View view, n menu) {
            return false;
        }

        public void onMenuOpened(int featureId, n menu) {
        }
    }
}
