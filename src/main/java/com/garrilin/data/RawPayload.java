/*
 * Mutable holder that pairs a byte array with a file name.
 */
package com.garrilin.data;

public final class RawPayload {

    public byte[] data;
    public String fileName;
}
