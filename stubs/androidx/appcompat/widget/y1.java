package androidx.appcompat.widget;

// Stand-in: AppCompat's Toolbar menu callback under a minified name.
public class y1 {
}
