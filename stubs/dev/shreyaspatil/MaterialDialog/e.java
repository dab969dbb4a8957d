package dev.shreyaspatil.MaterialDialog;

// Stand-in: the library's MaterialDialog under its minified name, handing on to AbstractDialog:
// a(inflater) builds its view, a is the dialog that shows it, d() shows and c() dismisses.
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;

public class e extends AbstractDialog {
    public Dialog a;

    public e(Activity activity, DialogTitle title, DialogMessage<?> message, DialogButton positive,
            DialogButton negative) {
        // The dialog is always cancelable and never animated here, whatever the caller wants; the
        // library's builder lets callers set both.
        super(activity, title, message, true, positive, negative, NO_ANIMATION, null);
    }

    public View a(LayoutInflater inflater) {
        return createView(inflater, null);
    }

    public void d() {
        // The dialog is built on the first show and reused after that, where the library builds it
        // in its constructor.
        if (a == null) {
            a = new AlertDialog.Builder(mActivity).setView(a(mActivity.getLayoutInflater()))
                    .setCancelable(mCancelable).create();
        }
        mDialog = a;
        show();
    }

    public void c() {
        dismiss();
    }
}
