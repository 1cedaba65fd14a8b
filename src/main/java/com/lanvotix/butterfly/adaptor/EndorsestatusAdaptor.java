/*
 * Lists Enrole records with a select-all checkbox in a header, one checkable row per record, and a
 * footer showing overall bag and weight totals given by the caller. Each record's ischecked flag
 * holds the selection: the header box sets it on every record, and a row box sets it on its own
 * record. Toggling a row writes "false" to the application-wide Checkforclear value; the rebind
 * that follows unchecks the header box and resets the value to "true". The detail icon opens
 * EndoreChilddetail for that record.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.EndoreChilddetail;
import com.lanvotix.butterfly.EndorseActivity;
import com.lanvotix.butterfly.MyApplication;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.model.Enrole;

import java.util.ArrayList;

public class EndorsestatusAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    ArrayList<Enrole> enroles = new ArrayList<Enrole>();
    boolean isAnySelected = false;
    private MyApplication global;
    String oversllweight,oversllbsg;
    double txt_weight;
    int totalbags;

    /**
     * oversllbsg and oversllweight are shown as they are in the footer. The Application must be a
     * MyApplication, since Checkforclear is read and written through it.
     */
    public EndorsestatusAdaptor(Activity context, ArrayList<Enrole> gsBagArrayList, String oversllbsg, String oversllweight) {
        this.context = context;
        this.enroles = gsBagArrayList;
        this.oversllweight = oversllweight;
        this.oversllbsg = oversllbsg;

        global = ((MyApplication) context.getApplication());
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.endoreheaderadaptor, parent, false);
            return new MyViewHolderheader(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.endorestatusadaptor, parent, false);
            return new MyViewHolder(view);
        }
        else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footertotal_layout, parent, false);
            return new MyViewHolderfooter(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolderheader) {
            final MyViewHolderheader holderheader = (MyViewHolderheader) holder;
            // The listener is removed before setChecked, so clearing the header box here does not
            // run the uncheck-all loop below and wipe every row's selection.
            holderheader.headercheckbox.setOnCheckedChangeListener(null);
            // "false" means a row was toggled since the header was last bound. The box is
            // unchecked once and the flag set back to "true", so later binds leave the box as it
            // is.
            if(global.getCheckforclear().equals("false")){
                holderheader.headercheckbox.setChecked(false);
                global.setCheckforclear("true");
            }


           holderheader.headercheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   // Checking selects every record and unchecking clears every one;
                   // notifyDataSetChanged then rebinds the rows, whose boxes read the new flags.
                   if (isChecked) {
                       for (int i = 0; i < enroles.size(); i++) {
                           enroles.get(i).setIschecked(true);
                           notifyDataSetChanged();
                            }
                   } else {
                       for (int i = 0; i < enroles.size(); i++) {
                           enroles.get(i).setIschecked(false);
                           notifyDataSetChanged();
                            }
                   }


               }
           });
        } else if (holder instanceof MyViewHolderfooter) {
            MyViewHolderfooter holderfooter = (MyViewHolderfooter) holder;
            holderfooter.txttbag.setText(oversllbsg);
            holderfooter.txttweight.setText(oversllweight);
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            // Detached first, so the setChecked below, which restores this record's flag on a
            // recycled row, does not fire the listener left by the record the row showed before.
            itemHolder.checkbox_child.setOnCheckedChangeListener(null);
            itemHolder.txtheader.setText(enroles.get(position - 1).getStoreDate());
            itemHolder.txtheader1.setText(enroles.get(position - 1).getStoreTime());
            itemHolder.txtheader2.setText(enroles.get(position - 1).getTotalBag());
            itemHolder.txtheader3.setText(enroles.get(position - 1).getTotalWeight());
            itemHolder.txtheader3.setText(enroles.get(position - 1).getTotalWeight());
            itemHolder.checkbox_child.setChecked(enroles.get(position - 1).isIschecked());
            // Passes the whole record as a Serializable extra under "enroles", with the static
            // client id from EndorseActivity under "clientid".
            itemHolder.imgdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, EndoreChilddetail.class);
                    Bundle b = new Bundle();
                    b.putSerializable("enroles", enroles.get(position - 1));
                    intent.putExtras(b);
                    intent.putExtra("clientid", EndorseActivity.clientid);
                    context.startActivity(intent);


                }
            });


            itemHolder.checkbox_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Either way the record's flag follows the box and Checkforclear becomes
                    // "false", so the rebind clears the select-all box in the header.
                    if (isChecked){
                        enroles.get(position - 1).setIschecked(true);
                        global.setCheckforclear("false");
                        notifyDataSetChanged();
                    }else {
                        enroles.get(position - 1).setIschecked(false);
                        global.setCheckforclear("false");
                        notifyDataSetChanged();
                    }
                }
            });

        }


    }


    @Override
    public int getItemCount() {

        // With no records only position 0 exists, so just the header is shown and no footer.
        // Otherwise the count is header plus records plus footer: 4 records give 6 rows, with the
        // footer at position 5.
        if(enroles.size()>0){
            return enroles.size() + 2;
        }else{
            return 1;
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }else if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }
    private boolean isPositionFooter(int position) {
        return position == enroles.size() + 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Holder for the header row's select-all checkbox.
     */
    public class MyViewHolderheader extends RecyclerView.ViewHolder {

        CheckBox headercheckbox;
        public MyViewHolderheader(View view) {
            super(view);
            headercheckbox = (CheckBox) view.findViewById(R.id.headercheckbox);
        }
    }

    /**
     * Row holder: date, time, bag count and weight text, the detail icon, and the row's selection
     * box.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtheader, txtheader1, txtheader2, txtheader3;
        ImageView imgdetail;
        CheckBox checkbox_child;

        public MyViewHolder(View view) {
            super(view);
            txtheader = (TextView) view.findViewById(R.id.txtheader);
            txtheader1 = (TextView) view.findViewById(R.id.txtheader1);
            txtheader2 = (TextView) view.findViewById(R.id.txtheader2);
            txtheader3 = (TextView) view.findViewById(R.id.txtheader3);
            imgdetail = (ImageView) view.findViewById(R.id.imgdetail);

            checkbox_child = (CheckBox) view.findViewById(R.id.checkbox_child);

        }
    }

    public class MyViewHolderfooter extends RecyclerView.ViewHolder {
        TextView txttbag,txttweight;
        public MyViewHolderfooter(View view) {

            super(view);
            txttweight= (TextView)view.findViewById(R.id.txttweight);
            txttbag= (TextView)view.findViewById(R.id.txttbag);

        }
    }
}
