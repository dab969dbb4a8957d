package com.payu.checkoutpro.models;

// Stand-in: PayU CheckoutPro's screen settings.
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Only four settings exist here; the SDK's config has many more.
 */
public class PayUCheckoutProConfig {
    public String merchantName;
    public int merchantLogo;
    public boolean showMerchantLogo;
    public ArrayList<HashMap<String, String>> enforcePaymentList;

    public void setMerchantName(String value) {
        merchantName = value;
    }

    public void setMerchantLogo(int value) {
        merchantLogo = value;
    }

    public void setShowMerchantLogo(boolean value) {
        showMerchantLogo = value;
    }

    public void setEnforcePaymentList(ArrayList<HashMap<String, String>> value) {
        enforcePaymentList = value;
    }
}
