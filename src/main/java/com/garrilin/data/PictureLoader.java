/*
 * run() starts a Picasso load of url into target. Picasso requires into to be called on the main
 * thread, so this Runnable must be posted there.
 */
package com.garrilin.data;

import com.squareup.picasso.Picasso;

/** Loads a notification's picture from its url into the target. */
public final class PictureLoader implements Runnable {
    public final String url;
    public final PicassoTarget target;

    public PictureLoader(String url, PicassoTarget target, int unused, boolean unused2) {
        this.url = url;
        this.target = target;
    }

    @Override
    public void run() {
        Picasso.get().load(url).into(target);
    }
}
