/*
 * Static helpers that compare ids as text and build strings; none of them keeps state.
 */
package com.garrilin.data;

// The app's text helpers: status, service and operator checks, and text builders.
public final class TextHelpers {
    /** True when text is the number n (a status, service or operator id) as text. */
    public static boolean matches(int n, String text) {
        // The match must be exact: matches(7, "7") is true, but "07" and " 7" are false, because
        // nothing is trimmed here.
        return String.valueOf(n).equals(text);
    }

    /** True when ids, a comma-separated list, holds the operator n. */
    public static boolean containsId(int n, String ids) {
        // ids must not be null. Each piece is trimmed, so containsId(7, "3, 7,9") is true, and an
        // empty ids gives false.
        for (String id : ids.split(",")) {
            if (String.valueOf(n).equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /** base and name appended to builder. */
    public static String append(StringBuilder builder, String base, String name) {
        // builder is changed in place and its whole contents are returned: a builder holding "x",
        // given "a/" and "b", returns "xa/b".
        return builder.append(base).append(name).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
