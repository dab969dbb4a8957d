package androidx.appcompat.app;

// Stand-in: an AppCompat callback interface under a minified name whose method no code calls.
public interface c {
}
