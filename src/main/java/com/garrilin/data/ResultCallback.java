/*
 * Returns a Boolean outcome with title, subtitle and operator fields.
 */
package com.garrilin.data;

public interface ResultCallback {

    void onResult(Boolean result, String title, String sub_title, String operatorName, String operatorCode);
}
