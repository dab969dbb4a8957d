package androidx.fragment.app;

// Stand-in: a fragment-state holder under a minified name.
public class K {
}
