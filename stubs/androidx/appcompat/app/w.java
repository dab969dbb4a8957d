package androidx.appcompat.app;

// Stand-in under a minified name for several library roles, chosen by kind: a logger (target is its
// tag; G logs, H formats), Firebase's notification parameters (target is the message Bundle; e, f,
// j, r, s, u, v and A read it), a Play Core provider (kind 23), a toolbar menu callback, and the
// error listener of the public-IP lookup (kind 26), whose result nothing reads, so it only logs.
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Locale;

public class w extends androidx.appcompat.widget.y1
        implements com.google.android.play.core.appupdate.internal.c, Response.ErrorListener {
    public final int kind;
    public Object target;

    public w(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static String H(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void G(String format, Object[] args) {
        Log.i("PlayCore", H((String) target, format, args));
    }

    @Override
    public Object a() {
        return ((com.google.android.play.core.appupdate.internal.c) target).a();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("KycFetcher", "public IP lookup failed", error);
    }

    private Bundle params() {
        return (Bundle) target;
    }

    public String u(String key) {
        return params().getString(key);
    }

    public boolean e(String key) {
        String value = u(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer f(String key) {
        String value = u(key);
        try {
            return TextUtils.isEmpty(value) ? null : Integer.valueOf(value);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public Long r() {
        String value = u("gcm.n.event_time");
        try {
            return TextUtils.isEmpty(value) ? null : Long.valueOf(value);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public int[] j() {
        return null;
    }

    public long[] v() {
        return null;
    }

    public String s(Resources resources, String packageName, String key) {
        return u(key);
    }

    public Bundle A() {
        return new Bundle(params());
    }
}
