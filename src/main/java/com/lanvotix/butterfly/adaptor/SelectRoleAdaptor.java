/*
 * Shows one row per role with a check box. A box is checked only where the role id equals
 * selectedRoleId, and tapping a row or its box passes the position to
 * SelectRole_activity.updatelsit.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.SelectRole_activity;
import com.lanvotix.butterfly.database.entities.Role;

import java.util.ArrayList;

/**
 * Single-choice list of the user's roles; the row whose role id equals selectedRoleId is checked.
 */
public class SelectRoleAdaptor extends BaseAdapter {
    ArrayList<Role> assignroles = new ArrayList<>();
    String selectedRoleId;
    Activity context;

    /**
     * The list reference is kept, so getCount follows the size of that list.
     */
    public SelectRoleAdaptor(Activity context, ArrayList<Role> assignroles, String selectedRoleId) {
        this.context = context;
        this.assignroles = assignroles;
        this.selectedRoleId = selectedRoleId;
    }

    public int getCount() {
        return this.assignroles.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position; rows are built from
     * assignroles directly.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        // A new row is inflated and its views are cached in a ViewHolder; a recycled row reuses
        // the cached views.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.row_role_type, null);
            holder = new ViewHolder();
            holder.chkbox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.list_text = (TextView) view.findViewById(R.id.list_text);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        holder.list_text.setText(this.assignroles.get(position).getRole());
        // The check state is computed again on every bind, so a recycled row cannot keep an
        // earlier check.
        holder.chkbox.setChecked(this.assignroles.get(position).getRole_id().equals(selectedRoleId));

        // The list's own item listener is empty, so the row and its check box report the choice
        // to the host activity, which rebuilds this adapter with the new selection.
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                ((SelectRole_activity) context).updatelsit(position);
            }
        };
        // The listeners are set again on every bind, so a recycled row reports its current
        // position.
        view.setOnClickListener(listener);
        holder.chkbox.setOnClickListener(listener);

        return view;
    }

    private class ViewHolder {
        CheckBox chkbox;
        public TextView list_text;

        private ViewHolder() {
        }
    }
}
