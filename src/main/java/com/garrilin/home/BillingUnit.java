/*
 * Serializable, so instances can be put into an Intent or Bundle as extras.
 */
package com.garrilin.home;

import java.io.Serializable;

/** A billing unit of an electricity board: its code and name. */
public final class BillingUnit implements Serializable {
    public String code;
    public String name;
}
