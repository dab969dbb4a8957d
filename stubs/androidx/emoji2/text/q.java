package androidx.emoji2.text;

// Stand-in: emoji2's processing callback under a minified name.
public interface q {
    boolean i(CharSequence text, int start, int end, x metadata);

    Object a();
}
