package androidx.core.view.accessibility;

// Stand-in: AndroidX's AccessibilityNodeProviderCompat under a minified name.
public class k {
    public final Object owner;

    public k(Object owner) {
        this.owner = owner;
    }
}
