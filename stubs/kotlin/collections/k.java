package kotlin.collections;

// Stand-in: a Kotlin collections helper under a minified name; t(iterable, default) is the size.
import java.util.Collection;

public final class k {
    public static int t(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
