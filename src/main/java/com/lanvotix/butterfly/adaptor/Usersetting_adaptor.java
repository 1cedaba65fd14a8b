/*
 * Lists users in a RecyclerView. Each bound row shows the name and login name of the User at its
 * position. Each holder wires two icons that act on whichever user sits at the row's position at
 * the moment of the tap.
 */
package com.lanvotix.butterfly.adaptor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.butterfly.Adduser_activity;
import com.lanvotix.butterfly.R;
import com.lanvotix.butterfly.UsersSettingActivity;
import com.lanvotix.butterfly.database.entities.User;

import java.util.List;

/**
 * One row per device user; edit opens Adduser_activity with the user's id, delete asks
 * UsersSettingActivity to confirm.
 */
public class Usersetting_adaptor extends RecyclerView.Adapter<Usersetting_adaptor.MyViewHolder> {
    /**
     * Used both to start Adduser_activity and, through a cast, as UsersSettingActivity for
     * deletes; with any other host activity, the delete tap throws ClassCastException.
     */
    Activity context;
    /**
     * Only the reference is stored, so rows and the item count follow the caller's list; the
     * caller must notify the adapter after changing it.
     */
    List<User> userlist;

    public Usersetting_adaptor(Activity context, List<User> userlist) {
        this.context = context;
        this.userlist = userlist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usersettingadaptor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled holder never keeps the previous user's
        // values.
        holder.txt_name.setText(userlist.get(position).getName());
        holder.txt_username.setText(userlist.get(position).getUser_name());
    }

    @Override
    public int getItemCount() {
        return userlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_username;
        ImageView img_edit, img_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_userfullname);
            txt_username = itemView.findViewById(R.id.txt_userloginname);
            img_edit = itemView.findViewById(R.id.img_useredit);
            img_delete = itemView.findViewById(R.id.img_userdelete);

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Adduser_activity.class);
                    // The position is read at tap time, not bind time, so it gives the row's
                    // current index even after earlier rows were removed and the adapter notified.
                    intent.putExtra("id", userlist.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((UsersSettingActivity) context).showaleat(getAdapterPosition());
                }
            });
        }
    }
}
