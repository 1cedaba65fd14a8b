/*
 * Lists strings in the paireddeviceadaptor layout, one row per entry, with each row's text set to
 * the string at its position. The count follows the list size, and the list is the caller's own
 * reference.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvotix.butterfly.R;

import java.util.ArrayList;

public class PairedAdaptor extends RecyclerView.Adapter<PairedAdaptor.MyViewHolder> {
    Activity context;
    ArrayList<String> pairedevices;

    public PairedAdaptor(Activity context, ArrayList<String> pairedevices) {
        this.context = context;
        this.pairedevices = pairedevices;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paireddeviceadaptor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only txt is set; sub_txt keeps whatever its layout gives it.
        holder.txt.setText(pairedevices.get(position));
    }

    @Override
    public int getItemCount() {
        return pairedevices.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * img is assigned by PairedAdaptor$MyViewHolder_ViewBinding, not by this constructor,
         * which looks up only txt and sub_txt.
         */
        @BindView(R.id.img)
        ImageView img;
        TextView txt,sub_txt;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            sub_txt = itemView.findViewById(R.id.sub_txt);
        }
    }
}
