/*
 * Lists a set of strings, one row each, with every row labelled as a numbered IMEI entry. The row
 * count is the list size, and each bind reads the string at the same position.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.R;

import java.util.ArrayList;

public class ImeiAdaptor extends RecyclerView.Adapter<ImeiAdaptor.MyViewHolder> {
    Activity context;
    ArrayList<String> pairedevices;

    public ImeiAdaptor(Activity context, ArrayList<String> pairedevices) {
        this.context = context;
        this.pairedevices = pairedevices;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imeicodeadaptor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Writes the bound value to standard output each time a row is bound.
        System.out.println("ImeiAdaptor=============IMEI Number "+position+"1: " +pairedevices.get(position));
        // The label number is one-based: position 0 with value "X" shows "IMEI Number 1: X".
        holder.txt_emei.setText("IMEI Number "+(position+1)+": " +pairedevices.get(position));
    }

    @Override
    public int getItemCount() {
        return pairedevices.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_emei;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_emei = itemView.findViewById(R.id.txt_emei);
        }
    }
}
