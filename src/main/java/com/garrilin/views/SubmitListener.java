/*
 * The keyboard calls this only when a listener has been set.
 */
package com.garrilin.views;

/** Told when the in-app keyboard's enter key is pressed. */
public interface SubmitListener {
    void onSubmit();
}
