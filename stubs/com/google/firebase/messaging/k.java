package com.google.firebase.messaging;

// Stand-in: Firebase Messaging's ImageDownload under a minified name: b its future, c its task.
import java.net.URL;
import java.util.concurrent.Future;

public class k {
    public final URL url;
    public Future b;
    public com.google.android.gms.tasks.q c;

    public k(URL url) {
        this.url = url;
    }

    public void close() {
        if (b != null) {
            b.cancel(true);
        }
    }
}
