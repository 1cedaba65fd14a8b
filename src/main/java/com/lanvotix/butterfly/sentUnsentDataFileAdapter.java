/*
 * Lists History entries as rows in a RecyclerView, showing each entry's name. The adapter keeps
 * the caller's list by reference and reads it on every count and bind. The caller should therefore
 * change that list in place and then notify the adapter.
 */
package com.lanvotix.butterfly;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvotix.butterfly.model.History;

import java.util.List;

public class sentUnsentDataFileAdapter extends RecyclerView.Adapter<sentUnsentDataFileAdapter.MyViewHolder>{

    Activity context;
    /**
     * The caller's own list rather than a copy; getItemCount and onBindViewHolder read it live.
     */
    List<History> hcflist;

    public sentUnsentDataFileAdapter(Activity context, List<History> hcflist) {
        this.context=context;
        this.hcflist=hcflist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.file_name)
        TextView file_name;
        @BindView(R.id.gotoUpload)
        LinearLayout gotoUpload;

        public MyViewHolder(View itemView){
            super(itemView);
            // The constructor looks the views up itself with findViewById, so a row layout missing
            // either id leaves that field null instead of throwing.
            file_name = (TextView) itemView.findViewById(R.id.file_name);
            gotoUpload = (LinearLayout) itemView.findViewById(R.id.gotoUpload);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself; passing
        // parent still lets the row's layout params take effect.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.excelfilelist,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the name is shown; position stays below hcflist.size() as reported by getItemCount,
        // as long as the list is not changed without notifying.
        holder.file_name.setText(hcflist.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return hcflist.size();
    }
}
