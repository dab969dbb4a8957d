/*
 * Delivers an untyped ArrayList of results to the implementer.
 */
package com.garrilin.data;

import java.util.ArrayList;

public interface ListCallback {

    void onList(ArrayList list);
}
