package com.airbnb.lottie.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Owns the HttpURLConnection it wraps. close() disconnects it, so use with try-with-resources to
 * release the connection.
 */
public final class a_2 implements Closeable {

    public final HttpURLConnection a;

    public a_2(HttpURLConnection connection) {
        this.a = connection;
    }

    /**
     * Returns a description of the failed request, or null when the response code is 2xx.
     */
    public final String a() {
        boolean successful;
        try {
            // Integer division maps every code from 200 to 299 to 2, e.g. 204 / 100 == 2. An
            // IOException while reading the code counts as a failure.
            successful = a.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        }
        if (!successful) {
            try {
                StringBuilder message = new StringBuilder().append("Unable to fetch ").append(a.getURL())
                        .append(". Failed with ").append(a.getResponseCode()).append("\n");
                // A server that sends no error body leaves no error stream.
                InputStream errorStream = a.getErrorStream();
                if (errorStream == null) {
                    return message.toString();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder error = new StringBuilder();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        error.append(line).append('\n');
                    }
                } finally {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                return message.append(error.toString()).toString();
            } catch (IOException e) {
                com.airbnb.lottie.utils.c.c("get error failed ", e);
                // If the error body cannot be read, only the exception is described; a null
                // return would mean success.
                return e.getMessage() != null ? e.getMessage() : e.toString();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        a.disconnect();
    }
}
