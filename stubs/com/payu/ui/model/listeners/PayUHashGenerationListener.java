package com.payu.ui.model.listeners;

// Stand-in: PayU CheckoutPro's hash callback.
import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashes);
}
