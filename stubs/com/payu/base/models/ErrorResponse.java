package com.payu.base.models;

// Stand-in: PayU CheckoutPro's error (the PayU SDK is not served here).
public class ErrorResponse {
    private final String errorMessage;

    public ErrorResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
