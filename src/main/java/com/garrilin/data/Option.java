/*
 * Serializable option with text fields and an enabled flag; findEnabled returns the flag of the
 * first Option whose id equals the decimal text of id, or FALSE when none matches.
 */
package com.garrilin.data;

import java.io.Serializable;
import java.util.ArrayList;

public final class Option implements Serializable {
    public String id, type, value, label, description, detail;
    public Boolean enabled;

    public static Boolean findEnabled(Integer id, ArrayList features) {
        Boolean value = Boolean.FALSE;
        for (Object obj : features) {
            if (((Option) obj).id.equals(id.toString())) {
                value = ((Option) obj).enabled;
                break;
            }
        }
        return value;
    }
}
