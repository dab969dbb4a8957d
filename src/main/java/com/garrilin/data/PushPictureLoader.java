/*
 * PushMessage.imageUrl is read when run() executes, not when the loader is built, so it loads
 * whatever url is stored at that moment into service.dispatcher.
 */
package com.garrilin.data;

import com.squareup.picasso.Picasso;

/** Loads the picture of the push message being shown into the service's notification target. */
public final class PushPictureLoader implements Runnable {
    public final int kind;
    public final MyFirebaseMessagingService service;

    public PushPictureLoader(int kind, MyFirebaseMessagingService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        Picasso.get().load(PushMessage.imageUrl).into(service.dispatcher);
    }
}
