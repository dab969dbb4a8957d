package kotlin.text;

// Stand-in: Kotlin's Charsets under a minified name; a is UTF-8.
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
