package androidx.emoji2.text;

// Stand-in: emoji2's TypefaceEmojiRasterizer under a minified name; c holds its flags.
public class x {
    public int c;
}
