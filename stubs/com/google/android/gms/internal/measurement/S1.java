package com.google.android.gms.internal.measurement;

// Stand-in under a minified name for three library roles: MaterialDialog's message (text and
// alignment), Volley's cache-folder supplier (Context, kind), and a linked value holder (b = value,
// c = next) of a to-string helper.
import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import dev.shreyaspatil.MaterialDialog.model.TextAlignment;
import dev.shreyaspatil.MaterialDialog.model.a_2;

import java.io.File;

public class S1 implements DiskBasedCache.FileSupplier {
    public String text;
    public TextAlignment alignment;
    public Context context;
    public Object b;
    public Object c;

    public S1(String text, TextAlignment alignment, int unused, boolean unused2) {
        this.text = text;
        this.alignment = alignment;
    }

    public S1(String text, a_2 alignment, int unused, boolean unused2) {
        this(text, alignment.alignment, unused, unused2);
    }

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
