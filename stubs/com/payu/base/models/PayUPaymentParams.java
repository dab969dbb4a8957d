package com.payu.base.models;

// Stand-in: PayU CheckoutPro's payment parameters and their builder.
import java.util.HashMap;

public class PayUPaymentParams {
    public String amount, productInfo, key, phone, transactionId, firstName, email, surl, furl, userCredential;
    public Boolean isProduction;
    public HashMap<String, Object> additionalParams = new HashMap<>();

    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setAmount(String value) {
            params.amount = value;
            return this;
        }

        public Builder setIsProduction(Boolean value) {
            params.isProduction = value;
            return this;
        }

        public Builder setProductInfo(String value) {
            params.productInfo = value;
            return this;
        }

        public Builder setKey(String value) {
            params.key = value;
            return this;
        }

        public Builder setPhone(String value) {
            params.phone = value;
            return this;
        }

        public Builder setTransactionId(String value) {
            params.transactionId = value;
            return this;
        }

        public Builder setFirstName(String value) {
            params.firstName = value;
            return this;
        }

        public Builder setEmail(String value) {
            params.email = value;
            return this;
        }

        public Builder setSurl(String value) {
            params.surl = value;
            return this;
        }

        public Builder setFurl(String value) {
            params.furl = value;
            return this;
        }

        public Builder setUserCredential(String value) {
            params.userCredential = value;
            return this;
        }

        public Builder setAdditionalParams(HashMap<String, Object> value) {
            params.additionalParams = value;
            return this;
        }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
