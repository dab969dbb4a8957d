package com.android.volley;

// Stand-in: Volley's CacheDispatcher under its minified name; b() is quit().
import java.util.concurrent.BlockingQueue;

public class c extends CacheDispatcher {
    public c(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache,
            ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    public void b() {
        quit();
    }
}
