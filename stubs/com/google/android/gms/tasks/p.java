package com.google.android.gms.tasks;

// Stand-in: Play services' per-activity listener registry under a minified name; j(entry) keeps
// an entry for the activity.
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class p {
    private static final WeakHashMap<Activity, p> registries = new WeakHashMap<>();
    private final List<n> entries = new ArrayList<>();

    public static synchronized p i(Activity activity) {
        return registries.computeIfAbsent(activity, key -> new p());
    }

    public synchronized void j(n entry) {
        entries.add(entry);
    }
}
