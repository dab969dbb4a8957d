package androidx.core.view;

// Stand-in: AndroidX's WindowInsetsCompat under a minified name: a() the bottom, b() the left and
// c() the right system window inset.
public class H0 {
    /**
     * Every inset is always 0 here, where the library reports the window's real insets.
     */
    public int a() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }
}
