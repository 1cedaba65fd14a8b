/*
 * Assigns the five views of a UsersSettingActivity to its fields by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given root. Every lookup is required, so a missing id or a wrong widget type throws
 * at construction, and unbind may run only once.
 */
package com.lanvotix.butterfly;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UsersSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind.
     */
    private UsersSettingActivity target;

    public UsersSettingActivity_ViewBinding(UsersSettingActivity usersSettingActivity) {
        this(usersSettingActivity, usersSettingActivity.getWindow().getDecorView());
    }

    public UsersSettingActivity_ViewBinding(UsersSettingActivity usersSettingActivity, View view) {
        this.target = usersSettingActivity;
        usersSettingActivity.recycler_userlist = Utils.findRequiredViewAsType(view, R.id.recycler_userlist, "field 'recycler_userlist'", RecyclerView.class);
        usersSettingActivity.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        usersSettingActivity.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        usersSettingActivity.next_btn = Utils.findRequiredViewAsType(view, R.id.next_btn, "field 'next_btn'", ImageView.class);
        // The view with this id must be a material FloatingActionButton or a subclass, or the cast
        // inside the lookup fails.
        usersSettingActivity.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        UsersSettingActivity usersSettingActivity = this.target;
        // Calling unbind twice lands here and throws.
        if (usersSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls the same five fields set in the constructor; the two lists must stay matched.
        usersSettingActivity.recycler_userlist = null;
        usersSettingActivity.img_back = null;
        usersSettingActivity.toolbar_title = null;
        usersSettingActivity.next_btn = null;
        usersSettingActivity.floatingActionButton = null;
    }
}
