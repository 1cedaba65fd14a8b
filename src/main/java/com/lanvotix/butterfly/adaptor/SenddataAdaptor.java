/*
 * Lists History entries in the senddataadaptor layout, one row each, showing the entry's name and
 * time. The row count follows the list size, and each bind reads the entry at the same position.
 * There is no click handling, so the rows only display data.
 */
package com.lanvotix.butterfly.adaptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.model.History;

import java.util.List;

public class SenddataAdaptor extends RecyclerView.Adapter<SenddataAdaptor.MyViewHolder> {
    Activity context;
    List<History> hcflist;

    public SenddataAdaptor(Activity context, List<History> hcflist) {
        this.context = context;
        this.hcflist = hcflist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.senddataadaptor, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both texts come from the same History entry, so a row's name and time always belong
        // together.
        holder.txt_detail.setText(hcflist.get(position).getName());
        holder.text_time.setText(hcflist.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return hcflist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_detail)
        TextView txt_detail;
        @BindView(R.id.text_time)
        TextView text_time;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The fields are filled by findViewById, so they are set even when the binding class
            // is not used.
            txt_detail = itemView.findViewById(R.id.txt_detail);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
