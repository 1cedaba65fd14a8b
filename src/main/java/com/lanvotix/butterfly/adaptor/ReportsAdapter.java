/*
 * Lists Datum entries in the senddataadaptor layout. Every row shows the same name text given to
 * the constructor next to that entry's cTime. A tap on a row passes the row's position to the
 * Itemclick callback, which decides what happens next.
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
import com.lanvotix.butterfly.model.Datum;

import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.MyViewHolder> {
    Activity context;
    List<Datum> hcflist;
    /**
     * The "" default is always overwritten by the constructor, so rows show whatever name the
     * caller passed.
     */
    String name = "";
    Itemclick itemclick;

    public ReportsAdapter(Activity context, List<Datum> hcflist, String name, Itemclick itemclick) {
        this.context = context;
        this.hcflist = hcflist;
        this.name = name;
        this.itemclick = itemclick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.senddataadaptor, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txt_detail.setText(name);
        holder.text_time.setText(hcflist.get(position).getcTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound; the callback gets that index,
                // not the entry.
                itemclick.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hcflist.size();
    }

    /**
     * Callback for row taps; click receives the adapter position the row had when bound.
     */
    public interface Itemclick {
        void click(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_detail)
        TextView txt_detail;
        @BindView(R.id.text_time)
        TextView text_time;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The fields are filled here by findViewById as well, so they are set even when the
            // binding class is not used.
            txt_detail = itemView.findViewById(R.id.txt_detail);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
