package com.android.volley;

// Stand-in: Volley's RequestQueue under its minified name. Its queues, cache, network and delivery
// are exposed as the fields that the app's own start-up code reads.
import java.lang.reflect.Field;
import java.util.concurrent.PriorityBlockingQueue;

public class o extends RequestQueue {
    public final PriorityBlockingQueue<Request<?>> c;
    public final PriorityBlockingQueue<Request<?>> d;
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g;
    /**
     * h and i stay null: start() fills the library's private dispatchers, not these fields.
     */
    public final com.android.volley.g[] h = new com.android.volley.g[4];
    public com.android.volley.c i;

    public o(Cache cache, Network network) {
        super(cache, network, 4);
        this.c = field("mCacheQueue");
        this.d = field("mNetworkQueue");
        this.e = cache;
        this.f = network;
        this.g = getResponseDelivery();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        try {
            Field f = RequestQueue.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(this);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
