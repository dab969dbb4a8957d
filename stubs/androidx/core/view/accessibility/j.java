package androidx.core.view.accessibility;

// Stand-in: AndroidX's AccessibilityActionCompat under a minified name.
public class j {
}
