package com.payu.base.models;

// Stand-in: PayU CheckoutPro's payment types.
public enum PaymentType {
    UPI, CARD, NB, WALLET
}
