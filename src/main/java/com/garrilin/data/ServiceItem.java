/*
 * A mutable, serializable record of one operator input, kept entirely as strings, flags and
 * lengths included. Every field starts null until it is filled.
 */
package com.garrilin.data;

import java.io.Serializable;

/** One input that a service's operator asks for, and the value entered for it. */
public final class ServiceItem implements Serializable {
    public String paramName;
    public String backendName;
    public String field;
    public String required;
    public String maxLength;
    public String isNumber;
    public String extraParameter;
    public String billFetch;
    public String billPay;
    public String capital;
    public String data;
    public String value;
}
