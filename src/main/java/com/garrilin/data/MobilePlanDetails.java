/*
 * Serializable holder for a plan's description, key, recharge amount and validity, all strings.
 */
package com.garrilin.data;

import java.io.Serializable;

public final class MobilePlanDetails implements Serializable {

    public String description;
    public String key;
    public String rechargeAmount;
    public String validity;

    /**
     * Prints description, rechargeAmount, validity and key in that order, each in single quotes; a
     * null field prints as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobilePlanDetails{description='");
        sb.append(this.description);
        sb.append("', rechargeAmount='");
        sb.append(this.rechargeAmount);
        sb.append("', validity='");
        sb.append(this.validity);
        sb.append("', key='");
        sb.append(this.key);
        sb.append("'}");
        return sb.toString();
    }
}
