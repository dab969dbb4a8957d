package kotlin.collections;

// Stand-in: a Kotlin array helper under a minified name; Q(array, from, to) copies a range.
import java.util.Arrays;

public final class h {
    public static byte[] Q(byte[] array, int from, int to) {
        // A `to` past the end of the array pads the copy with zeros here, where Kotlin's
        // copyOfRange throws IndexOutOfBoundsException.
        return Arrays.copyOfRange(array, from, to);
    }
}
