package okhttp3;

// Stand-in: OkHttp's Response.Builder under a minified name: g is its body, a() builds.
public class E {
    public Object g;
    public final F source;

    public E(F source) {
        this.source = source;
    }

    public F a() {
        F response = new F();
        // Only the body carries over, where OkHttp's builder also copies the request, code,
        // headers and the rest.
        response.h_3 = g;
        return response;
    }
}
