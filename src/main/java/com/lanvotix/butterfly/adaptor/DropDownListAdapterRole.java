/*
 * Backs a checkbox list of roles for Adduser_activity. Each row shows a Role's name and is ticked
 * when selectorlist holds that role's id. A click hands the row position and the CALL code to the
 * activity's updateselector, then refreshes the list so every row re-reads its tick from
 * selectorlist.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvotix.butterfly.Adduser_activity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.database.entities.Role;

import java.util.ArrayList;

public class DropDownListAdapterRole extends BaseAdapter {
    int CALL;
    ArrayList<String> selectorlist = new ArrayList<>();
    ArrayList<Role> selectorname = new ArrayList<>();
    Activity context;

    /**
     * CALL is not used here; it is passed back unchanged to updateselector on each click.
     */
    public DropDownListAdapterRole(Activity context, ArrayList<String> selectorlist, ArrayList<Role> selectorname, int i) {
        this.selectorlist = selectorlist;
        this.selectorname = selectorname;
        this.context = context;
        this.CALL = i;
    }

    public int getCount() {
        return this.selectorname.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses the row view and the holder stored in its tag when one is offered; new rows are
     * inflated without a parent.
     */
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.row_role_type, null);
            holder = new ViewHolder();
            holder.chkbox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.list_text = (TextView) view.findViewById(R.id.list_text);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        holder.list_text.setText(this.selectorname.get(position).getRole());

        // Both branches are needed because a recycled row keeps the checkbox state of the row it
        // last showed.
        if (this.selectorlist.contains(this.selectorname.get(position).getRole_id())) {
            holder.chkbox.setChecked(true);

        } else {
            holder.chkbox.setChecked(false);
        }
        // The context must be an Adduser_activity, or the cast fails as soon as a box is clicked.
        holder.chkbox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Adduser_activity) context).updateselector(position, CALL, false);
                notifyDataSetChanged();
            }
        });


        return view;
    }

    private class ViewHolder {
        CheckBox chkbox;
        public TextView list_text;

        private ViewHolder() {
        }
    }
}
