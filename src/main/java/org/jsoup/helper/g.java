/*
 * Both are static helpers that hold no state.
 */
package org.jsoup.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * b checks that a range lies in an array of the given size (a library role). e turns a date picked
 * on the service screen (dd/MM/yyyy) into the format the operator asks for; a date that does not
 * parse, or an empty format, is sent as it is.
 */
public final class g {
    public static void b(long size, long offset, long count) {
        // OR-ing the two values is negative if either one is negative. size - offset < count
        // avoids the overflow that offset + count could cause. For size 10, offset 8 and count 3:
        // 2 < 3, so it throws.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    public static String e(String format, String date) {
        if (format == null || format.isEmpty()) {
            return date;
        }
        try {
            // The input is always read as dd/MM/yyyy in the US locale. Only the output pattern
            // comes from the caller, and a pattern it cannot use throws IllegalArgumentException,
            // which is caught below.
            return new SimpleDateFormat(format, Locale.US)
                    .format(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date));
        } catch (ParseException | IllegalArgumentException e) {
            return date;
        }
    }
}
