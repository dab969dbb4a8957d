package com.google.android.gms.dynamite;

// Stand-in under a minified name for two library roles: B(response) is Volley's
// HttpHeaderParser.parseCacheHeaders, and the instance methods are the biometric prompt's
// authentication callback (t = failed, u = succeeded), which the device's biometric stand-in calls.
import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

public abstract class e {
    public static com.android.volley.b B(com.android.volley.i response) {
        Cache.Entry parsed = HttpHeaderParser.parseCacheHeaders(response);
        if (parsed == null) {
            return null;
        }
        com.android.volley.b entry = new com.android.volley.b();
        entry.data = parsed.data;
        entry.etag = parsed.etag;
        entry.serverDate = parsed.serverDate;
        entry.lastModified = parsed.lastModified;
        entry.ttl = parsed.ttl;
        entry.softTtl = parsed.softTtl;
        entry.responseHeaders = parsed.responseHeaders;
        entry.allResponseHeaders = parsed.allResponseHeaders;
        return entry;
    }

    public void t() {
    }

    public void u() {
    }
}
