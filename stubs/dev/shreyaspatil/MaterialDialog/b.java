package dev.shreyaspatil.MaterialDialog;

// Stand-in: MaterialDialog's button click listener under its minified name; p(dialog) is the click.
public interface b {
    void p(e dialog);
}
