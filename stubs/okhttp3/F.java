package okhttp3;

// Stand-in: OkHttp's Response under a minified name: h_3 is its body, b() a builder from it.
public class F {
    public Object h_3;

    public E b() {
        E builder = new E(this);
        builder.g = h_3;
        return builder;
    }
}
