/*
 * A Volley request that uploads a profile photo as multipart/form-data with POST. getBody writes
 * the text fields from getParams, then the photo part from buildPhotoParams, then the closing
 * boundary, with all parts separated by the boundary fixed when the object is created. The text
 * fields are an encrypted JSON payload with credentials, plus its hash. The raw NetworkResponse
 * goes unchanged to the response listener, and errors go to the error listener.
 */
package com.garrilin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garrilin.data.AppUtils;
import com.garrilin.data.RawPayload;
import com.garrilin.data.RequestHash;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultipartUploadRequest extends Request<NetworkResponse> {
    public final com.google.android.material.internal.i photoSource;
    public final com.airbnb.lottie.network.c responseListener;
    public final com.google.firebase.encoders.json.c errorListener;
    /**
     * The boundary is built once from the creation time and used both in the content type and in
     * every part, so the two always match.
     */
    public final String boundary = "apiclient-" + System.currentTimeMillis();

    public MultipartUploadRequest(
            com.google.android.material.internal.i photoObj,
            String url,
            com.airbnb.lottie.network.c listener,
            com.google.firebase.encoders.json.c errorListener
    ) {
        super(Method.POST, url, errorListener);
        this.photoSource = photoObj;
        this.responseListener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void deliverError(VolleyError e) {
        errorListener.onErrorResponse(e);
    }

    @Override
    public final void deliverResponse(NetworkResponse networkResponse) {
        this.responseListener.onResponse(networkResponse);
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // No extra headers are added; Volley sets the content type itself from getBodyContentType.
        return Collections.emptyMap();
    }

    @Override
    protected final Map<String, String> getParams() {
        com.google.android.material.internal.i photoInfo = this.photoSource;
        Map<String, String> map = new HashMap<>();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("securityToken", AppConfig.securityToken);
            requestBody.put("customer_id", AppUtils.authToken);
            // The photo source's d_3 must be the Profile activity. The saved password is decrypted
            // before it goes into the payload, and an empty string is sent when none is saved.
            SharedPreferences sharedPref = ((Profile) photoInfo.d_3).getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            requestBody.put("password", sharedPref.contains("password") ? AppUtils.decrypt(sharedPref.getString("password", "")) : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same JSON text is encrypted into data and hashed into hash; after a JSONException,
        // the JSON keeps only the fields added before it.
        String encryptedData = AppUtils.encrypt(requestBody.toString());
        String hash = RequestHash.of(requestBody.toString());

        map.put("data", encryptedData);
        map.put("hash", hash);

        return map;
    }

    @Override
    protected final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            // The whole NetworkResponse is passed on without decoding, with a cache entry built
            // from its headers.
            return Response.success(response, cacheEntry);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public final void writeTextPart(
            DataOutputStream outputStream,
            String name,
            String value
    ) throws IOException {
        String boundary = this.boundary;
        // Each text part is two dashes and the boundary, a Content-Disposition line with the field
        // name, a blank line, then the value, with every line ending in CRLF.
        outputStream.writeBytes("--" + boundary + "\r\n");
        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
        outputStream.writeBytes("\r\n");
        outputStream.writeBytes(value + "\r\n");
    }

    public final void writeFileParts(
            DataOutputStream outputStream,
            HashMap imageParams
    ) throws IOException {
        String lineEnd = "\r\n";
        String twoHyphens = "--";

        int bytesRead, bytesAvailable, bufferSize;
        byte[] buffer;
        // Data is copied from the in-memory array in chunks of at most 2 * 1024 * 1024 = 2097152
        // bytes.
        int maxBufferSize = 2 * 1024 * 1024;

        for (Object o : imageParams.entrySet()) {
            Map.Entry pair = (Map.Entry) o;
            RawPayload dataPart = (RawPayload) pair.getValue();
            String parameterName = (String) pair.getKey();

            String fileName = dataPart.fileName;
            String boundary = this.boundary;

            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"; filename=\"" + fileName + "\"" + lineEnd);
            // Every file part is labelled image/jpeg, which matches the JPEG compression in
            // buildPhotoParams.
            outputStream.writeBytes("Content-Type: image/jpeg" + lineEnd);
            outputStream.writeBytes(lineEnd);

            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataPart.data);

            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            buffer = new byte[bufferSize];

            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            // The loop ends when available() reaches zero, because the next read then returns no
            // bytes. For example, a 300 KB photo (307200 bytes) fits in one buffer, so it takes
            // one write, and the next read ends the loop.
            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            outputStream.writeBytes(lineEnd);
        }
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            this.writeParamsToOutputStream(dos, this.getParams());
            HashMap imageParams = this.buildPhotoParams();
            if (imageParams.size() > 0) this.writeFileParts(dos, imageParams);
            // The final boundary has trailing dashes to close the body; if an IOException occurs,
            // null is returned.
            String endString = "--" + this.boundary + "--\r\n";
            dos.writeBytes(endString);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    final void writeParamsToOutputStream(
            DataOutputStream outputStream,
            Map requestParams
    ) throws IOException {
        try {
            // The map must be a HashMap, as getParams returns; any other Map would throw
            // ClassCastException, which this catch does not handle.
            HashMap params = (HashMap) requestParams;
            if (params.size() > 0) {
                Iterator iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pairs = (Map.Entry) iterator.next();
                    this.writeTextPart(outputStream, (String) pairs.getKey(), (String) pairs.getValue());
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }

    public final HashMap buildPhotoParams() {
        com.google.android.material.internal.i photoInfo = this.photoSource;
        HashMap<String, RawPayload> map = new HashMap<>();

        // The file name is built from the current millisecond, so each call gives a new name.
        String fileName = "photo_" + System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = (Bitmap) photoInfo.c;

        // Compress as JPEG, lowering the quality until the image is at most about 300 KB; quality 0
        // is the lowest there is, so an image still larger then is sent as it is.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        int quality = 90;
        // Size is compared in whole KB by integer division, so up to 300 KB plus 1023 bytes still
        // passes. For example, if the image is 800 KB at quality 100, 500 KB at 90 and 280 KB at
        // 80, the loop stops after 80 with quality set to 70.
        while (bos.toByteArray().length / 1024 > 300 && quality >= 0) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        }
        byte[] mediaByteArray = bos.toByteArray();

        RawPayload photoItem = new RawPayload();
        photoItem.fileName = fileName;
        photoItem.data = mediaByteArray;
        map.put("photo_file", photoItem);

        return map;
    }
}
