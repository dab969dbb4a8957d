/*
 * Serializable wrapper for one string; toString returns that string.
 */
package com.garrilin.data;

import java.io.Serializable;

public final class TextValue implements Serializable {

    public String text;

    public final String toString() {
        return this.text;
    }
}
