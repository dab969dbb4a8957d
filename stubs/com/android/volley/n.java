package com.android.volley;

// Stand-in: Volley's Request under its minified name. The minified members are the ones that the
// app overrides: b = deliverError, c = deliverResponse, e = getBody, f = getBodyContentType,
// h = getHeaders, i = getParams, m = parseNetworkResponse; the fields i (should cache) and k (retry
// policy) are applied when the request is queued.
import java.util.Map;

public abstract class n extends Request<Object> {
    public boolean i = true;
    public com.android.volley.e k;

    public n(int method, String url, p errorListener) {
        super(method, url, errorListener);
    }

    public void b(t error) {
        super.deliverError(error);
    }

    @Override
    public void deliverError(VolleyError error) {
        b(error instanceof t ? (t) error : new t(error));
    }

    public abstract void c(Object response);

    @Override
    protected void deliverResponse(Object response) {
        c(response);
    }

    public byte[] e() {
        try {
            return super.getBody();
        } catch (AuthFailureError ex) {
            return null;
        }
    }

    @Override
    public byte[] getBody() {
        return e();
    }

    public String f() {
        return super.getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return f();
    }

    public Map h() {
        try {
            return super.getHeaders();
        } catch (AuthFailureError ex) {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, String> getHeaders() {
        return h();
    }

    public Map i() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Map<String, String> getParams() {
        return i();
    }

    public abstract androidx.room.k m(com.android.volley.i response);

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return m(new com.android.volley.i(response)).a();
    }
}
