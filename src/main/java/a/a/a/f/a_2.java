package a.a.a.f;

// The app's service check for the dashboard.
public final class a_2 {
    /** True when id is the service n. */
    public static boolean B(int n, String id) {
        return String.valueOf(n).equals(id);
    }
}
