package androidx.appcompat.view.menu;

// Stand-in: AppCompat's MenuBuilder under a minified name.
public class n {
}
