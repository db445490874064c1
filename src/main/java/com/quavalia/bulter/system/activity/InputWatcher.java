/*
 * Text watcher for FindPassWordActivity's form that, after any edit, re-reads all four fields
 * rather than only the edited one.
 */
package com.quavalia.bulter.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 功能：文本改变监听器
 */
final class InputWatcher implements TextWatcher {

    private FindPassWordActivity activity;

    /**
     * 构造函数
     *
     * @param activity FindPassWordActivity
     */
    InputWatcher(FindPassWordActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is unused and only reaches the constructor above.
     */
    InputWatcher(FindPassWordActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Each field is trimmed before it is passed, so whitespace-only input reaches access$4200
        // as an empty string; the argument order is phone, password, confirmation, code.
        FindPassWordActivity.access$4200(activity, activity.phoneEdit.getText().toString().trim(), activity
                .passwordEdit.getText().toString().trim(), activity.confirmEdit.getText().toString()
                .trim(), activity.codeEdit.getText().toString().trim());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
