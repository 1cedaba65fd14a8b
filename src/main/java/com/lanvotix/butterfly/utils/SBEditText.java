/*
 * An EditText that keeps its cursor at the end of the text; its setSelection overrides only
 * delegate to the base class.
 */
package com.lanvotix.butterfly.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

public class SBEditText extends EditText {

    public SBEditText(Context context) {
        super(context);
    }

    public SBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SBEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int start, int stop) {
        super.setSelection(start, stop);
    }

    @Override
    public void setSelection(int start) {
        super.setSelection(start);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before every draw, so a cursor placed anywhere else is moved back to the end; for
        // example, text of length 5 puts it at position 5.
        setSelection(getText().length());
        super.onDraw(canvas);
    }
}
