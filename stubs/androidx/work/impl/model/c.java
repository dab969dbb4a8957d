package androidx.work.impl.model;

// Stand-in: MaterialDialog's DialogTitle under a minified name.
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;
import dev.shreyaspatil.MaterialDialog.model.a_2;

public class c extends DialogTitle {
    public c(String text, TextAlignment alignment, boolean unused) {
        super(text, alignment);
    }

    public c(String text, a_2 alignment, boolean unused) {
        super(text, alignment.alignment);
    }
}
