package androidx.appcompat.app;

// Stand-in: AppCompat's delegate and its decor toolbar under a minified name: a.a is the toolbar
// wrapper, b the window callback.
import android.view.Window;

public class S {
    public Wrapper a;
    public Window.Callback b;

    public static class Wrapper {
        public Bar a;
    }

    public static class Bar {
        public boolean p() {
            return false;
        }
    }
}
