/*
 * Supplies rows for a RecyclerView by inflating the senddataadaptor layout for each row. The row
 * count is fixed, and binding currently writes nothing into the rows.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvotix.butterfly.model.History;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {
    Activity context;
    /**
     * Stored but not read by any method here.
     */
    List<History> hcflist;

    public ReportAdapter(Activity context, List<History> hcflist) {
        this.context = context;
        this.hcflist = hcflist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context is used for inflation, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.senddataadaptor, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportAdapter.MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always five rows, independent of hcflist; an empty or longer list does not change how
        // many rows appear.
        return 5;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_detail)
        TextView txt_detail;

        @BindView(R.id.text_time)
        TextView text_time;

        public MyViewHolder(View view) {
            super(view);
            txt_detail              = (TextView) view.findViewById(R.id.txt_detail);
            text_time              = (TextView) view.findViewById(R.id.text_time);



        }
    }
}
