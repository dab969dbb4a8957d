/*
 * Extends Exception here, not FirebaseException as in Firebase.
 */
package com.google.firebase.remoteconfig;

// Stand-in: Remote Config's exception.
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
