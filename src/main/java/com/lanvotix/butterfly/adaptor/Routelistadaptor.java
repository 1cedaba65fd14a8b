/*
 * Lists either subcenter names or routes with two checkboxes, chosen by issubcenter. In route mode
 * only the row at the static selectedposition shows its route's flags, and every other row shows
 * both boxes unchecked. Ticking a box sets that route to full or today, stores its index as
 * selectedposition and rebinds every row. The onBind flag keeps the boxes' own listeners from
 * acting while a row is being bound.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;

import java.util.List;

public class Routelistadaptor extends RecyclerView.Adapter<Routelistadaptor.MyViewHolder> {
    Activity context;
    List<Route> unpaireddevice;
    List<SubCenters> subCenterList;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call; -1 means no
     * row is selected.
     */
    public static int selectedposition = -1;
    boolean issubcenter;
    /**
     * True only while onBindViewHolder runs, because setChecked there fires the change listeners.
     */
    private boolean onBind;

    public Routelistadaptor(Activity context, List<Route> unpaireddevice, List<SubCenters> subCenterList, boolean issubcenter, int selectedposition) {
        this.context = context;
        this.unpaireddevice = unpaireddevice;
        this.subCenterList = subCenterList;
        this.issubcenter = issubcenter;
        Routelistadaptor.selectedposition = selectedposition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hcflist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Raised before any setChecked call and lowered after, so bind-time changes do not count
        // as user selections.
        onBind = true;
        // In subcenter mode rows read subCenterList, and the count comes from that list too.
        if (issubcenter) {
            holder.txt.setText(subCenterList.get(position).getName());
        } else {
            // With selectedposition 2, row 2 shows its route's two flags while rows 0 and 1 show
            // both boxes cleared, whatever flags those routes still hold.
            if (position == selectedposition) {
                holder.check_1.setChecked(unpaireddevice.get(position).isIsfullselected());
                holder.check_2.setChecked(unpaireddevice.get(position).isIstodayselected());
            } else {
                holder.check_1.setChecked(false);
                holder.check_2.setChecked(false);
            }
            holder.txt.setText(unpaireddevice.get(position).getRoute());
        }
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list that the rows read from.
        return issubcenter ? subCenterList.size() : unpaireddevice.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        TextView txt;
        CheckBox check_1, check_2;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            check_1 = itemView.findViewById(R.id.check_1);
            check_2 = itemView.findViewById(R.id.check_2);

            // isChecked is not read, so unchecking a box makes the same change as checking it;
            // after the rebind the box shows the flag, which stays true.
            check_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!onBind) {
                        selectedposition = getAdapterPosition();
                        // Full and today are set as opposites, so a selected route has exactly one
                        // of the two flags.
                        unpaireddevice.get(getAdapterPosition()).setIsfullselected(true);
                        unpaireddevice.get(getAdapterPosition()).setIstodayselected(false);
                        // Full rebind so the row that was selected before drops its ticks and only
                        // the new selectedposition row shows its flags.
                        notifyDataSetChanged();
                    }

                }
            });
            check_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!onBind) {
                        selectedposition = getAdapterPosition();
                        unpaireddevice.get(getAdapterPosition()).setIsfullselected(false);
                        unpaireddevice.get(getAdapterPosition()).setIstodayselected(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
