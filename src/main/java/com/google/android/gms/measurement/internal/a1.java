package com.google.android.gms.measurement.internal;

import com.garrilin.data.PicassoTarget;
import com.squareup.picasso.Picasso;

/** Loads a notification's picture from its url into the target. */
public final class a1 implements Runnable {
    public final String url;
    public final PicassoTarget target;

    public a1(String url, PicassoTarget target, int unused, boolean unused2) {
        this.url = url;
        this.target = target;
    }

    @Override
    public void run() {
        Picasso.get().load(url).into(target);
    }
}
