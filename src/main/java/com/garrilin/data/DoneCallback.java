/*
 * Signals completion; KycFetcher calls it after storing the fetched customer.
 */
package com.garrilin.data;

public interface DoneCallback {

    void onDone();
}
