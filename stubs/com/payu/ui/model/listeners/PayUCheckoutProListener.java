package com.payu.ui.model.listeners;

// Stand-in: PayU CheckoutPro's payment listener.
import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void generateHash(HashMap map, PayUHashGenerationListener listener);

    void setWebViewProperties(WebView webView, Object bank);
}
