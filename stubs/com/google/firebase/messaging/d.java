package com.google.firebase.messaging;

// Stand-in: Firebase Messaging's notification helpers under a minified name: a counts requests,
// a(resources, id) tells whether an icon resource is usable.
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicInteger;

public final class d {
    public static final AtomicInteger a = new AtomicInteger();

    public static boolean a(Resources resources, int id) {
        return id != 0;
    }
}
