/*
 * Serializable record of a code, title and subtitle whose text form is the title alone.
 */
package com.garrilin.data;

import java.io.Serializable;

public final class SimpleDetails implements Serializable {

    public String code;
    public String title;
    public String subtitle;

    public final String toString() {
        return this.title;
    }
}
