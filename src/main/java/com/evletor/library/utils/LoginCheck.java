/*
 * Keyboard helpers reached through one shared instance: one hides the soft keyboard for the window
 * that holds a view, the other focuses an edit field and asks its activity's window to show the
 * keyboard. The instance keeps no state, so callers may use either method in any order.
 */
package com.evletor.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class LoginCheck {

    private static LoginCheck instance;

    /**
     * Synchronized so two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized LoginCheck getInstance() {
        if (instance == null) {
            instance = new LoginCheck();
        }
        return instance;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view there is no window token to hide the keyboard from, so the call is skipped.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The focus calls come first, so the edit field already holds focus when the window's soft
        // input mode asks for the keyboard.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
