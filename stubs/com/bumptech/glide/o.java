package com.bumptech.glide;

// Stand-in: Glide's RequestManager under a minified name: a is Glide, b the context, manager the
// real request manager.
import android.content.Context;

public class o {
    public final Glide a;
    public final Context b;
    public final RequestManager manager;

    public o(Context context) {
        this.a = Glide.get(context);
        this.b = context;
        this.manager = Glide.with(context);
    }
}
