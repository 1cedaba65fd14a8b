/*
 * Shows the stored users in a list and lets the user delete one or open a screen to add one.
 * userlist is created once in onCreate and shared by the adapter and the database callback, which
 * replaces its contents and refreshes the adapter on each change. Deletion takes two calls in
 * order: showaleat records the position and shows a confirmation dialog, and updateuser later
 * removes the entry at that recorded position from the database and the list.
 */
package com.lanvotix.butterfly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.Usersetting_adaptor;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.utils.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class UsersSettingActivity extends BaseActivity {
    /**
     * Position set by showaleat and read by updateuser; it points at the right user only if the
     * list is not reordered between those two calls.
     */
    int deletedpos;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    private Usersetting_adaptor adapter;
    @BindView(R.id.recycler_userlist)
    RecyclerView recycler_userlist;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.next_btn)
    ImageView next_btn;
    /**
     * Held by reference by the adapter, so the activity changes it in place and then notifies,
     * rather than assigning a new list.
     */
    List<User> userlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_setting);
        ButterKnife.bind(this);

        userlist=new ArrayList<>();

    }

    private void updatetoolbar() {
        toolbar_title.setText("User Settings");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }
    /**
     * Dispatches on the clicked view's id; any other id is ignored.
     */
    public void OnClick(View view){
        int id=view.getId();
        switch (id)
        {
            case R.id.img_back:{
                onBackPressed();
                break;
            }
            case R.id.floatingActionButton:{
                // Opens Adduser_activity; when this screen comes back to the front, onResume runs
                // again and reloads the list.
                startActivity(new Intent(this,Adduser_activity.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shared static ARROWPOSITION to 1 each time this screen comes to the front.
        Constants.ARROWPOSITION=1;
        updatetoolbar();
        // The layout manager and adapter are rebuilt on every resume around the same userlist, and
        // the query below then refills it.
        recycler_userlist.setLayoutManager(new LinearLayoutManager(this));
        adapter=new Usersetting_adaptor(this,userlist);
        recycler_userlist.setAdapter(adapter);
        getallroles();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showaleat(int pos) {
        deletedpos=pos;
        showdialog(getResources().getString(R.string.delete_mesage),"Delete?",this);
    }

    public void updateuser(){
        // Reads the id before removing the entry, while deletedpos still points at that user. With
        // deletedpos 2, the third user's id goes to deleteUser, then index 2 is removed and later
        // entries shift down by one.
        getDb().userdao().deleteUser(userlist.get(deletedpos).getId());
        userlist.remove(deletedpos);
        adapter.notifyDataSetChanged();
    }

    private void getallroles(){
        // Each result clears userlist and copies the whole new list in, so the screen always
        // mirrors the latest query result instead of appending to it.
        getDb().userdao().getAllusers().observe(this, list -> {
            userlist.clear();
            userlist.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }
}
