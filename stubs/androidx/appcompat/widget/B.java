package androidx.appcompat.widget;

// Stand-in under a minified name for a library role that only holds c_3 and d_3.
public class B {
    public Object c_3;
    public Object d_3;
}
