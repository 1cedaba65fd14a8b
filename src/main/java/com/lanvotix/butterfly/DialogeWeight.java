/*
 * Shows a title-less dialog with a weight field and two text buttons on top of a host activity,
 * which the constructor stores in c. onCreate inflates the layout, and ButterKnife then fills
 * editweight through DialogeWeight_ViewBinding. Both buttons and the keyboard's done action share
 * the same empty-field check, which finishes the host activity when nothing was typed.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

public class DialogeWeight extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Dialog d;
    public TextView txt_confirm, txt_no;
    @BindView(R.id.editweight)
    EditText editweight;

    public DialogeWeight(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.weight_check_dialoge);
        txt_confirm = (TextView) findViewById(R.id.txt_confirm);
        // Binding looks views up in the window's decor view, so it has to follow setContentView or
        // the required editweight lookup fails.
        ButterKnife.bind(this);

        txt_no = (TextView) findViewById(R.id.txt_no);
        txt_confirm.setOnClickListener(this);
        txt_no.setOnClickListener(this);

        editweight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(editweight.getText().toString().equals("")) {
                        String string = editweight.getText().toString();
                        Snackbar.make(findViewById(android.R.id.content),
                                "Enter Weight.", Snackbar.LENGTH_SHORT);
                        c.finish();
                    }
                }
                // Returning false leaves the action unconsumed, so the default keyboard handling
                // still runs.
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_confirm:
                if(editweight.getText().toString().equals("")) {
                    String string = editweight.getText().toString();
                    Snackbar.make(findViewById(android.R.id.content),
                            "Enter Weight.", Snackbar.LENGTH_SHORT);
                    c.finish();
                }
                break;
            case R.id.txt_no:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after the switch for every click, so the dialog closes whether or not the field had
        // text.
        dismiss();
    }


}
