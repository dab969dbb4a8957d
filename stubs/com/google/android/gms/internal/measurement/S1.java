package com.google.android.gms.internal.measurement;

// Stand-in under a minified name for two library roles: Volley's cache-folder supplier (Context,
// kind), and a linked value holder (b = value, c = next) of a to-string helper.

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class S1 implements DiskBasedCache.FileSupplier {
    public Context context;
    public Object b;
    public Object c;

    public S1(Context context, int kind) {
        this.context = context;
    }

    public S1(int kind, boolean unused) {
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
