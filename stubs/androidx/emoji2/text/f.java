package androidx.emoji2.text;

// Stand-in: a holder under a minified name whose c is a listener.
public class f {
    public Object c;
}
