/*
 * A serializable set of fields for one voucher order, with no constructor logic. Every field
 * starts null, and amount is a BigDecimal so money values stay exact.
 */
package com.garrilin.data;

import java.io.Serializable;
import java.math.BigDecimal;

/** One gift-voucher order from the shopping history. */
public final class GiftCardDetails implements Serializable {
    public String serviceName;
    public String orderDate;
    public BigDecimal amount;
    public String status;
    public String operatorImage;
    public String txnId;
    public String giftCode;
    public String number;
    public String redeemUrl;
    public String cardPin;
}
