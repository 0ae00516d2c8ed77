package com.pelratec.mancosa.ui.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.adapters.GeneralListAdapter;

/**
 * Shared helpers of the screens: null checks, form field styling (a field marked with an error
 * background gets its normal one back as soon as it is edited), spinner selection by text and
 * simple dialogs. Failures are printed and otherwise ignored.
 */
public class Utils {

    /**
     * True for null and for text that is empty after trimming.
     */
    public static boolean isNull(String value) {
        return value == null || value.trim().length() < 1;
    }

    /**
     * Like isNull, but also true for the literal text "null" in any case, which is what "" + null
     * leaves behind.
     */
    public static boolean isaNull(String value) {
        return isNull(value) || value.trim().equalsIgnoreCase("null");
    }

    /**
     * A new local id: the current time in milliseconds, as text.
     */
    public static String getTokenID() {
        return "" + System.currentTimeMillis();
    }

    /**
     * Round avatar showing the first character of the text.
     */
    public static Bitmap getBitmapAvatar(String text, boolean fixedColor) {
        return GeneralListAdapter.getBitmapAvatar(text, fixedColor);
    }

    public static void setForceShowIcon(PopupMenu popupMenu) {
        UiUtility.setForceShowIcon(popupMenu);
    }

    /**
     * A field that starts out not focusable becomes focusable, with a cursor, once touched.
     */
    public static void editTextOnTouchFocusable(Context context, final EditText editText) {
        try {
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setCursorVisible(true);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void etTextChangeListenerNew(EditText editText) {
        resetBackgroundOnEdit(editText, R.drawable.edit_text_style);
    }

    /**
     * Same as etTextChangeListenerNew for the white fields of the special-request forms.
     */
    public static void etTextChangeListenerAegrotat(EditText editText) {
        resetBackgroundOnEdit(editText, R.drawable.edit_text_style_white);
    }

    public static void tvTextChangeListener(MaterialTextView textView) {
        resetBackgroundOnEdit(textView, R.drawable.edit_text_style);
    }

    /**
     * Once edited, the field shows the given left and right icons again instead of the error icon
     * its check put there. 0 means no icon.
     */
    public static void etTextChangeListenerDrawable(final EditText editText, final int leftDrawable, final int rightDrawable) {
        try {
            editText.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, rightDrawable, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a password field with a show/hide icon on the right: once edited, the error icon gives
     * way to the icon that matches whether the password is shown.
     */
    public static void etTextChangeListenerLogin(final EditText editText) {
        try {
            editText.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    boolean hidden = (editText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            hidden ? R.mipmap.ic_action_visibility_off : R.mipmap.ic_action_visibility, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a percentage of marks: editing restores the normal background, and a value above 100 is
     * refused with a dialog and cleared.
     */
    public static void etTextChangeListenerModulePercentage(final Activity activity, final EditText editText) {
        try {
            editText.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString().trim();
                    if (text.length() < 1) {
                        return;
                    }
                    editText.setBackgroundResource(R.drawable.edit_text_style);
                    try {
                        if (Double.parseDouble(text) > 100) {
                            editText.setText("");
                            showDialogWithOkButton(activity, "Percentage should not be more than 100.", false, null);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives a spinner back its normal background, e.g. once a value has been chosen after a failed
     * check.
     */
    public static void changeSpinnerBackground(AppCompatSpinner spinner) {
        try {
            spinner.setBackgroundResource(R.drawable.spinner_background);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first item whose text equals the value, ignoring case. No match leaves the
     * selection as it is.
     */
    public static void selectSpinnerItemByValue(AppCompatSpinner spinner, String value) {
        try {
            SpinnerAdapter adapter = spinner.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (("" + adapter.getItem(i)).trim().equalsIgnoreCase(("" + value).trim())) {
                    spinner.setSelection(i);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guest items read like "1 Guest" or "3 Guests": selects the item whose number (the text before
     * the first space) equals the value.
     */
    public static void selectGuestsItemByValue(AppCompatSpinner spinner, String value) {
        try {
            SpinnerAdapter adapter = spinner.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                String number = ("" + adapter.getItem(i)).trim().split(" ")[0];
                if (number.equals(("" + value).trim())) {
                    spinner.setSelection(i);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls so the view's top is at the top of the scroll view, then focuses it.
     */
    public static void focusOnView(final ScrollView scrollView, final View view) {
        try {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Rect rect = new Rect();
                        view.getDrawingRect(rect);
                        scrollView.offsetDescendantRectToMyCoords(view, rect);
                        scrollView.smoothScrollTo(0, rect.top);
                        view.requestFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message with one OK button. When finish is true, OK closes the activity, first handing
     * resultIntent back as RESULT_OK when it is not null.
     */
    public static void showDialogWithOkButton(final Activity activity, String message, final boolean finish, final Intent resultIntent) {
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.OkButtonTextOnAlertBox), (dialog, which) -> {
                        dialog.dismiss();
                        if (finish) {
                            if (resultIntent != null) {
                                activity.setResult(Activity.RESULT_OK, resultIntent);
                            }
                            activity.finish();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the user which permission to turn on in the phone's settings.
     */
    public static void showPermissionDialog(Activity activity, String message) {
        showDialogWithOkButton(activity, message, false, null);
    }

    private static void resetBackgroundOnEdit(final TextView textView, final int background) {
        try {
            textView.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        textView.setBackgroundResource(background);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
