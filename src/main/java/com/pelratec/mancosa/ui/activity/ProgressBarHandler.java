/*
 * Keeps at most one progress dialog in a static field. show builds a spinner dialog only when none
 * is showing; otherwise it returns the current one and ignores the new arguments. onStop clears
 * the field when that dialog stops, so the next show creates a fresh one, and closeProgress
 * dismisses a given dialog.
 */
package com.pelratec.mancosa.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.pelratec.mancosa.R;

public class ProgressBarHandler extends Dialog {

    private static ProgressBarHandler dialog;

    public static ProgressBarHandler show(Context context) {
        return show(context, null, null, false);
    }

    public static ProgressBarHandler show(Context context, CharSequence title, CharSequence message) {
        return show(context, title, message, false);
    }

    public static ProgressBarHandler show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate, false, null);
    }

    public static ProgressBarHandler show(Context context, CharSequence title, CharSequence message, boolean indeterminate,
                                          boolean cancelable) {
        return show(context, title, message, indeterminate, cancelable, null);
    }

    /**
     * Static synchronized, so it locks the class object, the same monitor onStop uses. Returns
     * null if building or showing throws.
     */
    public static synchronized ProgressBarHandler show(Context context, CharSequence title, CharSequence message, boolean indeterminate,
                                                       boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        try {

            if (dialog == null || !dialog.isShowing()) {
                dialog = new ProgressBarHandler(context);
                dialog.setTitle(title);
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(cancelListener);
                dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dialog;
    }

    public ProgressBarHandler(Context context) {
        super(context, R.style.CustomProgressBar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        synchronized (ProgressBarHandler.class) {
            // Clears the field only while it still points at this instance, leaving any other
            // dialog in place.
            if (dialog == this) {
                dialog = null;
            }
        }
    }

    /**
     * Null-safe; an exception from dismiss is printed and swallowed.
     */
    public static void closeProgress(ProgressBarHandler loader) {
        if (loader != null) {
            try {
                loader.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
