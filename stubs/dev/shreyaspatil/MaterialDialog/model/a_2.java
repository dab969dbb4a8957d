package dev.shreyaspatil.MaterialDialog.model;

// Stand-in: MaterialDialog's TextAlignment under a minified name, holding the real alignment.
public final class a_2 {
    public static final a_2 CENTER = new a_2(TextAlignment.CENTER);

    public final TextAlignment alignment;

    public a_2(TextAlignment alignment) {
        this.alignment = alignment;
    }
}
