/*
 * Shows a full-width dialog with a transparent background and the progress_layout content, which
 * the user cannot dismiss. It is built from an Activity and sets up its window in onCreate.
 */
package com.lanvotix.butterfly.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.lanvotix.butterfly.R;

public class Dialog_Progress extends android.app.Dialog {

    public Activity c;
    public Dialog d;
    public Button yes, no;

    public Dialog_Progress(@NonNull Activity activity) {
        super(activity);
        this.c = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_layout);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copies the current window attributes first, so only the width and height change.
        p.copyFrom(window.getAttributes());
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        // Back presses and outside taps do not close it, so code must call dismiss.
        setCancelable(false);
        find_id();
    }

    private void find_id() {

    }
}
