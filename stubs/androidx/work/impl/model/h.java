package androidx.work.impl.model;

// Stand-in: a holder under a minified name whose d_3 is a ViewPager2.
public class h {
    public Object d_3;
}
