package com.android.volley.toolbox;

// Stand-in: Volley's StringRequest under its minified name: the body is read as text and handed to
// the listener q; i() is getParams.
import com.android.volley.q;
import com.android.volley.p;

import java.nio.charset.Charset;

public class g extends com.android.volley.n {
    public final q listener;

    public g(int method, String url, q listener, p errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void c(Object response) {
        listener.k(response);
    }

    @Override
    public androidx.room.k m(com.android.volley.i response) {
        String text = new String(response.a,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1")));
        return new androidx.room.k(text, com.google.android.gms.dynamite.e.B(response));
    }
}
