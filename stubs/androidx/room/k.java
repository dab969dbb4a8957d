package androidx.room;

// Stand-in: Volley's Response (result with cache entry, or error) under its minified name.
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class k {
    public final Object result;
    public final Cache.Entry entry;
    public final VolleyError error;

    public k(Object result, Cache.Entry entry) {
        this.result = result;
        this.entry = entry;
        this.error = null;
    }

    public k(VolleyError error) {
        this.result = null;
        this.entry = null;
        this.error = error;
    }

    public Response<Object> a() {
        return error != null ? Response.error(error) : Response.success(result, entry);
    }
}
