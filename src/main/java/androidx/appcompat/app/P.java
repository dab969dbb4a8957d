package androidx.appcompat.app;

import com.garrilin.data.MyFirebaseMessagingService;
import com.squareup.picasso.Picasso;

/** Loads the picture of the push message being shown into the service's notification target. */
public final class P implements Runnable {
    public final int kind;
    public final MyFirebaseMessagingService service;

    public P(int kind, MyFirebaseMessagingService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        Picasso.get().load(com.google.android.play.core.appupdate.b.d).into(service.dispatcher);
    }
}
