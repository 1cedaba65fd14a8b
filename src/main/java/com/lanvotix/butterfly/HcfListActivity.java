/*
 * Lists the routes assigned to the logged-in user and opens RoutestatusActivity for the route that
 * is picked. onCreate reads the login session, loads the user record and attaches an adapter over
 * localroutelist. It then starts a background task that refills that same list from the user's
 * comma-separated route ids and tells the adapter to redraw. On submit, the selection comes from
 * Routelistadaptor's static selectedposition, and the schedule type sent depends on whether that
 * route is fully selected.
 */
package com.lanvotix.butterfly;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.Routelistadaptor;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.SubCenters;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HcfListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.routelist)
    RecyclerView routelist;
    @BindView(R.id.rr_route)
    RelativeLayout rr_route;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rr_subcenter)
    RelativeLayout rr_subcenter;
    @BindView(R.id.check_1)
    CheckBox check_1;
    @BindView(R.id.check_2)
    CheckBox check_2;
    @BindView(R.id.rr_includesubcenter)
    RelativeLayout rr_includesubcenter;
    @BindView(R.id.header_subcenter)
    TextView header_subcenter;
    Routelistadaptor routelistadaptor;
    /**
     * Shared by reference with the adapter, so it must be filled in place and never replaced, or
     * the list on screen stops reflecting it.
     */
    List<Route> localroutelist = new ArrayList<>();

    boolean issubcenter = false;
    List<SubCenters> subCenterArrayList = new ArrayList<>();
    /**
     * -1 means no route is chosen; on submit it is copied from the adapter's static selection.
     */
    public int selectedposition = -1;
    String userroute;

    User user;
    HashMap<String, String> usermap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcf_list);
        ButterKnife.bind(this);
        usermap = getsessionManager().getLoginsettion();
        user = getDb().userdao().getuserdata(usermap.get(getsessionManager().USER_NAME));
        // The adapter gets the list while it is still empty; rows appear only after the background
        // task fills it and calls notifyDataSetChanged.
        routelistadaptor = new Routelistadaptor(this, localroutelist, subCenterArrayList, issubcenter,selectedposition);
        routelist.setAdapter(routelistadaptor);
        routelist.setLayoutManager(new LinearLayoutManager(this));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative static selection means nothing is chosen, so the click does nothing.
                if(Routelistadaptor.selectedposition>=0){
                    selectedposition=Routelistadaptor.selectedposition;
                    // A fully selected route sends scheduletype "0" and stores "full" in the
                    // session; any other route sends "1" and stores "today".
                    if (localroutelist.get(Routelistadaptor.selectedposition).isIsfullselected()) {
                        Intent intent = new Intent(HcfListActivity.this, RoutestatusActivity.class);
                        intent.putExtra("routedata", localroutelist.get(Routelistadaptor.selectedposition));
                        intent.putExtra("scheduletype", "0");
                        sessionManager.setScheduletype("full");
                        startActivity(intent);
                    } else {
                        sessionManager.setScheduletype("today");
                        Intent intent = new Intent(HcfListActivity.this, RoutestatusActivity.class);
                        intent.putExtra("routedata", localroutelist.get(Routelistadaptor.selectedposition));
                        intent.putExtra("scheduletype", "1");
                        startActivity(intent);
                    }


                }


            }
        });
        // Started after the adapter is attached, so onPostExecute has an adapter to refresh.
        new sossubmitAsyncTask().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
        Constants.ARROWPOSITION=5;
    }

    private void updatetoolbar() {
        toolbar_title.setText("Schedule");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only on the back image id; clicks from other views do nothing.
     */
    public void OnClick(View view) {

        if (view.getId() == R.id.img_back) {

            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private class sossubmitAsyncTask extends AsyncTask<Object, Void, Object> {

        @Override
        protected Object doInBackground(Object... objects) {

            issubcenter = false;
            userroute=getDb().userdao().getroutebyuser(usermap.get(getsessionManager().USER_NAME));

            // Clearing first makes a rerun replace the previous routes rather than add to them.
            localroutelist.clear();

            // The user's routes are stored as a comma-separated list of route ids
            String[] no = userroute.split(",");
            // Splitting "" yields one empty element, so this check skips users with no routes. For
            // example, "4, 9" gives "4" and " 9", which are trimmed to ids 4 and 9 and added in
            // that order.
            if (!no[0].equals("")) {

                for (int i = 0; i < no.length; i++) {

                    localroutelist.add(getDb().routedao().getroutebyid(no[i].trim()));
                }
            }
            System.out.println("===============usermap.get(getsessionManager().USER_NAME)" + usermap.get(getsessionManager().USER_NAME));
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread after doInBackground returns, so the redraw sees the filled
            // list.
            routelistadaptor.notifyDataSetChanged();
        }
    }
}
