package androidx.appcompat.widget;

// Stand-in: an AppCompat callback interface under a minified name whose method no code calls.
public interface n0 {
}
