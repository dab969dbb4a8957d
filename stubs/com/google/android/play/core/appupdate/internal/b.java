package com.google.android.play.core.appupdate.internal;

// Stand-in: Play Core's internal DoubleCheck under a minified name; b(provider) provides once.
public final class b implements c {
    private final c provider;
    private Object value;

    private b(c provider) {
        this.provider = provider;
    }

    public static c b(c provider) {
        return provider instanceof b ? provider : new b(provider);
    }

    @Override
    public synchronized Object a() {
        if (value == null) {
            value = provider.a();
        }
        return value;
    }
}
