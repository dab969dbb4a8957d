/*
 * Passes a single string result back to the implementer.
 */
package com.garrilin.data;

public interface StringCallback {

    void onResult(String value);
}
