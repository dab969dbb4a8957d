package androidx.appcompat.widget;

// Stand-in: an animator listener of material's StateListAnimator under a minified name.
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class c extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public c(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
