package com.google.android.gms.measurement.internal;

// Stand-in: Play services' measurement service wrapper under a minified name: l is the service,
// e() its scheduler.
public class s1 {
    public i0 l;

    public Scheduler e() {
        return new Scheduler();
    }

    public static class Scheduler {
        public void z(Runnable task) {
            task.run();
        }
    }
}
