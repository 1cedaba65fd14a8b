/*
 * Shows a table of bag categories in a RecyclerView: a header row with fixed column titles, one
 * row per GsBag, and a footer with the totals. Position 0 is the header, positions 1 to size hold
 * the items (read from index position-1), and position size+1 is the footer. getItemCount,
 * getItemViewType and onBindViewHolder must all agree on that layout. The footer totals come from
 * the constructor rather than from the list, so the caller has to keep them in step with
 * gsBagArrayList.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.model.GsBag;
import com.lanvotix.butterfly.utils.Utils;

import java.util.ArrayList;

public class CatagoryAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<GsBag> gsBagArrayList;
    Activity context;
    /**
     * Footer totals supplied by the caller; the adapter shows them as given and never recomputes
     * them from gsBagArrayList.
     */
    double txt_weight;
    int totalbags;

    public CatagoryAdaptor(Activity context, ArrayList<GsBag> gsBagArrayList,int totalbags,double txt_weight) {
        this.context=context;
        this.gsBagArrayList=gsBagArrayList;
        this.txt_weight=txt_weight;
        this.totalbags=totalbags;
    }
    /**
     * View types returned by getItemViewType; onCreateViewHolder uses them to pick both the layout
     * and the holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view;
        // Each type is inflated with attachToRoot false, because RecyclerView attaches the row to
        // the parent itself.
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.headeradaptor, parent, false);
            return new MyViewHolderheader(view);
        }
       else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            return new MyViewHolderfooter(view);
        }
        else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coloradaptor, parent, false);
            return new MyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class rather than on position. The class already follows from
        // the position, through getItemViewType and onCreateViewHolder.
        if (holder instanceof MyViewHolderheader) {
            MyViewHolderheader holderheader = (MyViewHolderheader) holder;
              holderheader.txtheader.setText("CATEGORY");
              holderheader.txtheader1.setText("BAGS");
            holderheader.txtheader2.setText("WEIGHT");
        }else if(holder instanceof MyViewHolderfooter){
            MyViewHolderfooter holderfooter = (MyViewHolderfooter) holder;
            holderfooter.txt_footer.setText("Total");
            holderfooter.txt_footer1.setText(String.valueOf(totalbags));
            holderfooter.txt_footer2.setText(Utils.formattedDouble(txt_weight));

        }else if(holder instanceof MyViewHolder){
            MyViewHolder itemHolder = (MyViewHolder) holder;
                    // Item positions are shifted by one past the header: with three bags,
                    // positions 1, 2 and 3 read indexes 0, 1 and 2.
                    itemHolder.txt.setText(gsBagArrayList.get(position-1).getColorname());
                    itemHolder.txt1.setText(String.valueOf(gsBagArrayList.get(position-1).getBagcount()));
            String weightstring= String.valueOf(Utils.formattedDouble(gsBagArrayList.get(position-1).getWeight()));
            // Pads the whole-number part of the formatted weight to two digits so the column lines
            // up: "5.25" becomes "05.25" and ".5" becomes "00.5", while "12.5" is left alone. Text
            // without a dot is shown as formatted.
            if(weightstring.contains(".")){
                System.out.println("catagoryadaptor=========weightcustom"+weightstring);
                String weightstringarray[]=weightstring.split("\\.");
                       if(weightstringarray[0].length()<2){
                           if(weightstringarray[0].length()==1) {
                               weightstring = "0" + weightstringarray[0] + "." + weightstringarray[1];
                           }else if(weightstringarray[0].length()==0){
                               weightstring = "00" + "." + weightstringarray[1];
                           }

                       }
            }
                    itemHolder.txt2.setText(weightstring);
                   // Color.parseColor throws IllegalArgumentException if getColor is not a colour
                   // string it accepts; historydetail's rows carry no colour, and keep their background.
                   if (!gsBagArrayList.get(position-1).getColor().isEmpty())
                   itemHolder.rr.setBackgroundColor(Color.parseColor(gsBagArrayList.get(position-1).getColor()));
                    // The icon is set in both directions because holders are recycled; without the
                    // GONE branch, a row that once showed a Cytotoxic item would keep its icon.
                    if(gsBagArrayList.get(position-1).getColorname().equals("Cytotoxic")){
                        itemHolder.imgcyte.setVisibility(View.VISIBLE);
                    }else{
                        itemHolder.imgcyte.setVisibility(View.GONE);
                    }
            // Known category names get a light tint from resources on rr1 and rr2. Any other name
            // falls back to the item's own colour string, and if that is empty both layouts are
            // left as they were.
            if(gsBagArrayList.get(position-1).getColorname().equals("Yellow")){
                itemHolder.rr1.setBackgroundColor(context.getResources().getColor(R.color.lightyellow));
                itemHolder.rr2.setBackgroundColor(context.getResources().getColor(R.color.lightyellow));
            }else if(gsBagArrayList.get(position-1).getColorname().equals("Red")){
                itemHolder.rr1.setBackgroundColor(context.getResources().getColor(R.color.lightred));
                itemHolder.rr2.setBackgroundColor(context.getResources().getColor(R.color.lightred));
            }else if(gsBagArrayList.get(position-1).getColorname().equals("Blue")){
                itemHolder.rr1.setBackgroundColor(context.getResources().getColor(R.color.lightblue));
                itemHolder.rr2.setBackgroundColor(context.getResources().getColor(R.color.lightblue));
            }else if(gsBagArrayList.get(position-1).getColorname().equals("Cytotoxic") || gsBagArrayList.get(position-1).getColorname().equals("Others")){
                itemHolder.rr1.setBackgroundColor(context.getResources().getColor(R.color.lightgrey));
                itemHolder.rr2.setBackgroundColor(context.getResources().getColor(R.color.lightgrey));
            }else if (!gsBagArrayList.get(position-1).getColor().isEmpty()){
                itemHolder.rr1.setBackgroundColor(Color.parseColor(gsBagArrayList.get(position-1).getColor()));
                itemHolder.rr2.setBackgroundColor(Color.parseColor(gsBagArrayList.get(position-1).getColor()));
            }

                }


    }

    /**
     * The footer comes after the header and every item: with three bags it sits at position 4.
     */
    private boolean isPositionFooter(int position) {
        return position == gsBagArrayList.size() + 1;
    }

    @Override
    public int getItemCount() {
        // Adds one row each for the header and the footer, so an empty list still shows both (a
        // count of 2).
        return gsBagArrayList.size() + 2;
    }
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holder for the header row's three column titles.
     */
    public class MyViewHolderheader extends RecyclerView.ViewHolder {
        TextView txtheader,txtheader1,txtheader2;
        public MyViewHolderheader(View view) {
            super(view);
            txtheader= (TextView)view.findViewById(R.id.txtheader);
            txtheader1= (TextView)view.findViewById(R.id.txtheader1);
            txtheader2= (TextView)view.findViewById(R.id.txtheader2);
        }
    }


    public class MyViewHolderfooter extends RecyclerView.ViewHolder {
        TextView txt_footer,txt_footer1,txt_footer2;
        public MyViewHolderfooter(View view) {
            super(view);
            txt_footer= (TextView)view.findViewById(R.id.txt_footer);
            txt_footer1= (TextView)view.findViewById(R.id.txt_footer1);
            txt_footer2= (TextView)view.findViewById(R.id.txt_footer2);
        }
    }

    /**
     * Holder for a category row: three text columns, the layouts rr, rr1 and rr2 whose backgrounds
     * onBindViewHolder tints, and the Cytotoxic icon.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt,txt1,txt2;
        RelativeLayout rr,rr1,rr2;
        ImageView imgcyte;
        public MyViewHolder(View view) {
            super(view);
            txt= (TextView)view.findViewById(R.id.txt);
            txt1= (TextView)view.findViewById(R.id.txt1);
            txt2= (TextView)view.findViewById(R.id.txt2);
            rr= (RelativeLayout)view.findViewById(R.id.rr);
            rr1= (RelativeLayout)view.findViewById(R.id.rr1);
            rr2= (RelativeLayout)view.findViewById(R.id.rr2);
            imgcyte= (ImageView)view.findViewById(R.id.imgcyte);

        }
    }
}
