package com.mimefen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard. Any failure is caught and only printed.
 */
public class KeyboardManger {

    /**
     * A null view (for example getCurrentFocus() with nothing focused) falls back to the
     * activity's window.
     */
    public static void hideKeyBoard(Context context, View view) {
        try {
            if (view == null && context instanceof Activity) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
