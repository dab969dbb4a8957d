package shared.util.common.text;

// The app's helpers for the add-money screens.
public final class TextHelpers {
    /** base and name appended to builder. */
    public static String append(StringBuilder builder, String base, String name) {
        return builder.append(base).append(name).toString();
    }

    /** True when id is the code n as text. */
    public static boolean matchesId(int n, String id) {
        return String.valueOf(n).equals(id);
    }
}
