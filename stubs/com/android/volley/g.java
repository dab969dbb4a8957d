package com.android.volley;

// Stand-in: Volley's NetworkDispatcher under its minified name; e is its quit flag.
import java.util.concurrent.BlockingQueue;

public class g extends NetworkDispatcher {
    /**
     * quit() never sets e, unlike Volley's own quit flag, which quit() sets.
     */
    public boolean e;

    public g(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }
}
