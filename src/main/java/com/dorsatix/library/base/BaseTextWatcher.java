package com.dorsatix.library.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks, so callers only override the one they need.
 */
public class BaseTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
