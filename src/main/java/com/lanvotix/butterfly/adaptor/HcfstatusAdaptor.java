/*
 * Shows a list of HCF entries under one fixed header row, so adapter position 0 is the header and
 * position p shows list entry p-1. Tapping a row's llheader builds a follow-on list: a copy sorted
 * by getPos, cut to start at the tapped entry, with every entry whose status is true removed. That
 * list goes to the activity's session manager, and the tapped entry's ids go into static Constants
 * fields. Tapping the direction icon opens a map for the entry's coordinates when a current
 * location and a network are available. Both listeners cast the context to RoutestatusActivity, so
 * the adapter must be created with that activity.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.RoutestatusActivity;
import com.lanvotix.butterfly.model.GS_Hcfsataus;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The constructor stores the caller's list itself, not a copy, so the bound rows and both click
 * listeners read that same list.
 */
public class HcfstatusAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    ArrayList<GS_Hcfsataus> gsBagArrayList;
    String scheduletype;
    /**
     * View type ids; getItemViewType returns TYPE_HEADER only for position 0 and TYPE_ITEM for
     * every other position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    double txt_weight;
    int sorttype;

    public HcfstatusAdaptor(Activity context, ArrayList<GS_Hcfsataus> gsBagArrayList, String scheduletype, int sorttype) {
        this.context = context;
        this.gsBagArrayList = gsBagArrayList;
        this.scheduletype = scheduletype;
        this.sorttype = sorttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hcfheaderadaptor, parent, false);
            return new MyViewHolderheader(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hcfstatusadaptor, parent, false);
            return new MyViewHolder(view);
        }
        // Reached only for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderheader) {
            final MyViewHolderheader myViewHolderheader = (MyViewHolderheader) holder;
            // The header reads no list data; it always shows "HCF" and makes rrloc visible.
            myViewHolderheader.txtheader2.setText("HCF");
            myViewHolderheader.rrloc.setVisibility(View.VISIBLE);
        } else if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.rr4.setVisibility(View.VISIBLE);
            myViewHolder.img_direction.setVisibility(View.VISIBLE);
            // Item rows are shifted by one for the header, so position 3 shows list index 2.
            myViewHolder.txt1.setText(gsBagArrayList.get(position - 1).getClientID());
            myViewHolder.txt.setText(gsBagArrayList.get(position - 1).getPos() + "");
            myViewHolder.txt_hcfname.setText(gsBagArrayList.get(position - 1).getName());
            // Both branches set visibility because holders are reused; without the GONE branch a
            // recycled row would keep the tick of the entry it showed before.
            if (gsBagArrayList.get(position - 1).isStatus()) {
                myViewHolder.img.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.img.setVisibility(View.GONE);
            }

            myViewHolder.llheader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sorting a copy leaves the order of the displayed list untouched.
                    List<GS_Hcfsataus> unList = new ArrayList<>();
                    unList.addAll(gsBagArrayList);
                    Collections.sort(unList, new Comparator<GS_Hcfsataus>() {
                        @Override
                        public int compare(GS_Hcfsataus model1, GS_Hcfsataus model2) {
                            // Ascending by getPos; entries with equal positions compare as equal.
                            return model1.getPos() - model2.getPos();
                        }
                    });
                    // Trims the sorted copy so it starts at the tapped entry; with positions 1 to
                    // 5 and position 3 tapped, the index is 2 and entries 1 and 2 are cleared,
                    // leaving 3, 4, 5.
                    int clickedindex = unList.indexOf(gsBagArrayList.get(position - 1));
                    unList.subList(0, clickedindex).clear();
                    // Drops every entry whose status is true, the tapped one included; the i--
                    // re-checks the entry that shifted into slot i, so [A true, B true, C false]
                    // ends as [C] instead of [B, C].
                    for (int i = 0; i < unList.size(); i++) {
                        if (unList.get(i).isStatus()) {
                            unList.remove(i);
                            i--;
                        }
                    }
                    ((RoutestatusActivity) context).getsessionManager().setNextHcflist(unList);
                    // These static fields are shared app-wide and keep the last tapped entry until
                    // another tap replaces them.
                    Constants.ROUTEHCFID = gsBagArrayList.get(position - 1).getClientID();
                    Constants.SUBCENTERID = gsBagArrayList.get(position - 1).getSubcentercode();
                }
            });

            myViewHolder.img_direction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are expected as "lat,lng", and both parts are parsed before the
                    // sentinel check, so even the sentinel must parse as two numbers.
                    String coordinates = gsBagArrayList.get(position - 1).getCoordinates();
                    String[] latlng = coordinates.split(",");
                    Double doubleLat = Double.parseDouble(latlng[0]);
                    Double doubleLng = Double.parseDouble(latlng[1]);
                    // Exact string match: only this spelling shows the no-map message, while any
                    // other zero spelling goes on to the later checks.
                    if (coordinates.equals("00.00,00.00")) {
                        ((RoutestatusActivity) context).showSnackBarRed("No map found !");
                    } else if (((RoutestatusActivity) context).getlat() == 0.0) {
                        // no current location yet, nothing to do
                    } else if (NetworkUtils.isNetworkAvailable(context)) {
                        // The map label is the name looked up by client id in the activity's
                        // database; lat 12.5 and lng 77.25 give "...q=loc:12.5,77.25 (name)".
                        String format = "http://maps.google.com/maps?q=loc:" + doubleLat + "," + doubleLng + " (" + ((RoutestatusActivity) context).getDb().hcf_dao().getname(gsBagArrayList.get(position - 1).getClientID()) + ")";
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(format));
                        // The explicit class name sends the intent only to that maps activity, not
                        // to any other app that can view the URI.
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        context.startActivity(intent);
                    } else {
                        ((RoutestatusActivity) context).showSnackBarRed("No network");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still gives a count of 1 and shows the
        // header alone.
        return gsBagArrayList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holds the views of one item row, each looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt, txt_hcfname, txt1, txt2;
        RelativeLayout rr, rr1, rr2, rr4;
        ImageView img, img_direction;
        LinearLayout llheader;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            txt_hcfname = itemView.findViewById(R.id.txt_hcfname);
            txt1 = itemView.findViewById(R.id.txt1);
            img_direction = itemView.findViewById(R.id.img_direction);
            txt2 = itemView.findViewById(R.id.txt2);
            rr = itemView.findViewById(R.id.rr);
            rr1 = itemView.findViewById(R.id.rr1);
            rr2 = itemView.findViewById(R.id.rr2);
            rr4 = itemView.findViewById(R.id.rr4);
            img = itemView.findViewById(R.id.img);
            llheader = itemView.findViewById(R.id.llheader);
        }
    }


    /**
     * Holds the header row's views; onBindViewHolder sets only txtheader2 and rrloc.
     */
    public class MyViewHolderheader extends RecyclerView.ViewHolder {
        TextView txtheader, txtheader1, txtheader2;
        RelativeLayout rrloc;

        public MyViewHolderheader(View itemView) {
            super(itemView);
            txtheader = itemView.findViewById(R.id.txtheader);
            txtheader1 = itemView.findViewById(R.id.txtheader1);
            txtheader2 = itemView.findViewById(R.id.txtheader2);
            rrloc = itemView.findViewById(R.id.rrloc);
        }
    }
}
