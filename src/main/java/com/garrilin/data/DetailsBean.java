/*
 * Plain holder of four public strings with no logic.
 */
package com.garrilin.data;

public final class DetailsBean {

    public String code;
    public String label;
    public String value;
    public String extra;
}
