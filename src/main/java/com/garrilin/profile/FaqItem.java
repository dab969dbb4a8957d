/*
 * Serializable holder; answers starts empty so callers can add to it directly.
 */
package com.garrilin.profile;

import java.io.Serializable;
import java.util.ArrayList;

/** A help question and its answers. */
public final class FaqItem implements Serializable {
    public String question;
    public ArrayList<String> answers = new ArrayList<>();
}
