/*
 * A text watcher whose only effect is setting Constants.ISEDIT to true whenever the watched text
 * changes.
 */
package com.lanvotix.butterfly.utils;

import android.text.Editable;

public class TextWatcher implements android.text.TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        Constants.ISEDIT =true;


    }

    @Override
    public void afterTextChanged(Editable editable) {


    }
}
