package androidx.appcompat.widget;

// Stand-in: AppCompat's menu item click listener under a minified name.
public class p {
}
