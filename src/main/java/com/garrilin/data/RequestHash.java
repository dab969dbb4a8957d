/*
 * of() creates a new HmacSHA256 Mac on every call and keys it with the UTF-8 bytes of
 * AppConfig.secretKey. It then hashes the UTF-8 bytes of json, so the caller must pass exactly the
 * JSON text the server will hash.
 */
package com.garrilin.data;

import com.garrilin.AppConfig;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request hash: HMAC-SHA256 of a request's JSON, keyed with the app's secret key, in lower-case
 * hex. The server computes the same hash to check that the request is the app's and unchanged.
 */
public final class RequestHash {
    public static String of(String json) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AppConfig.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(json.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff maps a negative byte into 0..255, so byte -1 prints as "ff"
                // and byte 10 as "0a". The 32-byte result always gives 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
