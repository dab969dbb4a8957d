/*
 * Reports a failure to the implementer as one string value.
 */
package com.garrilin.data;

public interface ErrorCallback {

    void onError(String value);
}
