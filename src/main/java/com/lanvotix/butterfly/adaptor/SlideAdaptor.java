package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.NormalWasteActivity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.model.Gsbarcodes;
import com.lanvotix.butterfly.utils.Utils;

import java.util.ArrayList;

/**
 * The bags scanned so far: colour, barcode and weight, with a remove button that hands the
 * position to NormalWasteActivity. In SOS mode the weight is hidden, as the screen hides its own;
 * after a scan the last row is highlighted as the newest bag.
 */
public class SlideAdaptor extends RecyclerView.Adapter<SlideAdaptor.MyViewHolder> {
    /**
     * The activity must be a NormalWasteActivity, because the remove button casts it to that
     * class. Any other activity throws ClassCastException on the first tap.
     */
    Activity context;
    /**
     * The caller's list is held, not copied, so its later changes show here once the adapter is
     * notified.
     */
    ArrayList<Gsbarcodes> listbarcode;
    boolean issos;
    boolean islastscan;

    public SlideAdaptor(Activity context, ArrayList<Gsbarcodes> listbarcode, boolean issos, boolean islastscan) {
        this.context = context;
        this.listbarcode = listbarcode;
        this.issos = issos;
        this.islastscan = islastscan;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slideadaptor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.view_color.setBackgroundColor(Color.parseColor(setcolor(listbarcode.get(position).getColorcode())));
        holder.txt_barcode.setText(listbarcode.get(position).getBarcode());
        holder.txt_weight.setText(Utils.formattedDouble(listbarcode.get(position).getWeight()));
        holder.txt_weight.setVisibility(issos ? View.GONE : View.VISIBLE);
        // Set on every bind because a recycled row may still carry the highlight.
        if (islastscan && position == listbarcode.size() - 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#E8F5E9"));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return listbarcode.size();
    }

    /**
     * The bag colours of NormalWasteActivity.setcolor; codes 3 to 5 share one light grey.
     */
    private String setcolor(String colorcode) {
        // A null colour code makes this switch throw NullPointerException, so every bag needs a
        // code set.
        switch (colorcode) {
            case "0":
                return "#E1CE2B";
            case "1":
                return "#FF5151";
            case "2":
                return "#4F3DF2";
            default:
                return "#F1F1F1";
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view_color;
        TextView txt_barcode, txt_weight;
        ImageView img_remove;

        public MyViewHolder(View itemView) {
            super(itemView);
            view_color = itemView.findViewById(R.id.view_slidecolor);
            txt_barcode = itemView.findViewById(R.id.txt_slidebarcode);
            txt_weight = itemView.findViewById(R.id.txt_slideweight);
            img_remove = itemView.findViewById(R.id.img_slideremove);

            img_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NormalWasteActivity) context).updateDeletedpos(getAdapterPosition());
                }
            });
        }
    }
}
