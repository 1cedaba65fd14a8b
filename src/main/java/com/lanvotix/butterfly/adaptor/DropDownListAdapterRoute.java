/*
 * Backs a checkbox list of routes for Adduser_activity, with each row ticked when selectorlist
 * holds that Route's id. Clicking a box reports the row position and the CALL code to the
 * activity's updateselector, then refreshes the list so each tick is derived again from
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
import com.lanvotix.butterfly.database.entities.Route;

import java.util.ArrayList;

public class DropDownListAdapterRoute extends BaseAdapter {
    int CALL;
    ArrayList<String> selectorlist = new ArrayList<>();
    ArrayList<Route> selectorname = new ArrayList<>();
    Activity context;

    /**
     * CALL is kept only to be handed back to updateselector, letting the activity tell which list
     * a click came from.
     */
    public DropDownListAdapterRoute(Activity context, ArrayList<String> selectorlist, ArrayList<Route> selectorname, int i) {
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
     * Inflates a row and stores its holder in the tag only when no recycled view is given;
     * otherwise it takes the holder from the tag.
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
        holder.list_text.setText(this.selectorname.get(position).getRoute());

        // The box is set explicitly either way, since a recycled row would otherwise keep the
        // previous route's tick.
        if (this.selectorlist.contains(this.selectorname.get(position).getRoute_id())) {
            holder.chkbox.setChecked(true);

        } else {
            holder.chkbox.setChecked(false);
        }
        // A fresh listener replaces the old one on each bind, so position always refers to this
        // row. The cast requires the context to be an Adduser_activity.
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
