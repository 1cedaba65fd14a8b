/*
 * Lets a logged-in user pick one of the roles assigned to them, saves it in the local database and
 * moves on to the home page. onCreate loads the user from the session, copies the first admin row
 * into Constants, and skips the screen entirely for role ids "3" and "5". onResume rebuilds the
 * list of assigned roles from the user's comma-separated role field and preselects the stored one.
 * The popup list and the save button both go through OnClick, and updatelsit changes the selection
 * by list position.
 */
package com.lanvotix.butterfly;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.SelectRoleAdaptor;
import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.database.entities.Role;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectRole_activity extends BaseActivity {
    @BindView(R.id.edt_role)
    TextView edt_role;
    ListView list1;
    PopupWindow pw1;
    HashMap<String, String> usermap;
    ArrayList<Role> assignroles;
    User user;
    SelectRoleAdaptor adapter;
    /**
     * Id of the chosen role. Empty means nothing is chosen yet, and the save button refuses to
     * proceed in that case.
     */
    String selectedrole = "";
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role_activity);
        ButterKnife.bind(this);
        getuserdata();
        setstaticdata();

        // Constants.ROLEID was just set by setstaticdata, so this check depends on that call
        // running first.
        if (Constants.ROLEID.equals("3") || Constants.ROLEID.equals("5")) {

            Log.e("hehhehe", "heheheh");
            // For these role ids, role "2" is stored as the selected role, the app goes straight
            // to UserHomePage, and this activity finishes.
            getDb().userdao().updateSelectedRole(user.getId(), "2");
            startActivity(new Intent(SelectRole_activity.this, UserHomePage.class));
            finish();
        }
        // Must be created here, before onResume runs getassignroutes, which clears this list.
        assignroles = new ArrayList<>();

    }

    /**
     * Reads only the first admin row; an empty table makes get(0) throw IndexOutOfBoundsException.
     */
    private void setstaticdata() {
        List<Admin> admindata = getDb().admindao().getAlladmin();

       Constants. ROLEID = String.valueOf(admindata.get(0).getRoleId());
        Constants. USERID    = String.valueOf(admindata.get(0).getUserId());
      Constants.NAME  = String.valueOf(admindata.get(0).getName());
      Constants.TOWN  = String.valueOf(admindata.get(0).getTown());
        Constants.CODE = String.valueOf(admindata.get(0).getCode());
    }


    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
        getassignroutes();

    }

    private void getuserdata() {
        // The session map's "username" entry is the key used to load the user, both here and again
        // in getassignroutes.
        usermap = getsessionManager().getLoginsettion();
        user = getDb().userdao().getuserdata(usermap.get("username"));
        getsessionManager().setName(user.getName());
        Constants.LOCALUSERID = String.valueOf(user.getId());
        System.out.println("sleceted role===LOCAL USER ID" + Constants.LOCALUSERID);
    }


    private void updatetoolbar() {
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.GONE);
        toolbar_title.setText(user.getName());
    }

    private void getassignroutes() {
        assignroles.clear();
        // The user is reloaded on every resume, so roles saved through updateSelectedRole are
        // seen.
        user = getDb().userdao().getuserdata(usermap.get("username"));
        // For example, a role field "2, 4" splits into "2" and " 4", which trim to "2" and "4".
        // Each is looked up and added in order, so assignroles index i matches separated index i.
        // If the stored selected role is "4", the second entry is preselected.
        String[] separated = user.getRole().split(",");
        for (int i = 0; i < separated.length; i++) {
            assignroles.add(getDb().roledao().getrole(separated[i].trim()));
            System.out.println("==========user.getSelected_roles()" + user.getSelected_roles());
            if (separated[i].trim().equals(user.getSelected_roles())) {
                selectedrole = assignroles.get(i).getRole_id();
                edt_role.setText(assignroles.get(i).getRole());
            }
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.edt_role:
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The popup layout is inflated anew on each tap, and its list becomes list1, which
                // updatelsit later writes to.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window, (ViewGroup) findViewById(R.id.PopUpView));
                pw1 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);

                list1 = (ListView) layout.findViewById(R.id.dropDownList);
                adapter = new SelectRoleAdaptor(this, assignroles, selectedrole);
                list1.setAdapter(adapter);


                // Tapping a row does nothing here; the selection changes only through updatelsit.
                list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });


                // A background drawable together with outside-touchable lets touches outside the
                // popup reach the interceptor below, which dismisses it.
                pw1.setBackgroundDrawable(new BitmapDrawable());
                pw1.setTouchable(true);
                pw1.setOutsideTouchable(true);
                pw1.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            pw1.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                pw1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        edt_role.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrowdown, 0);
                    }
                });
                pw1.setContentView(layout);


                // The arrow points up while the popup is open, and the dismiss listener turns it
                // back down.
                edt_role.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                pw1.showAsDropDown(edt_role);
                break;

            case R.id.btn_login:
                if (selectedrole.equals("")) {
                    showSnackBarRed("Please select a role");
                } else {
                    showprogressbar();
                    System.out.println("=========Seleted" + getDb().userdao().getselectrole(user.getId()));
                    System.out.println("=========new Selected" + selectedrole);
                    // a changed role discards the pending bags
                    if (getDb().userdao().getselectrole(user.getId()) == null || !getDb().userdao().getselectrole(user.getId()).equals(selectedrole)) {
                        getDb().tempBag_dao().deletetabel();

                    }
                    Constants.selected_role = selectedrole;
                    getDb().userdao().updateSelectedRole(user.getId(), selectedrole);
                    showSnackBarGreen("Role saved successfully");
                    Log.e("selectedrole==>", selectedrole);

                    // After one second the progress overlay is hidden and UserHomePage starts.
                    // This activity is not finished, so it stays on the back stack.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissprogressbar();
                            Intent intent = new Intent(SelectRole_activity.this, UserHomePage.class);
                            startActivity(intent);

                        }
                    }, 1000);
                }

                break;
        }
    }

    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }


    /**
     * Relies on list1 from the popup, so it works only after the role field has been tapped once.
     * It rebuilds the adapter so the list shows the new selectedrole.
     */
    public void updatelsit(int position) {
        edt_role.setText(assignroles.get(position).getRole());
        selectedrole = assignroles.get(position).getRole_id();
        adapter = new SelectRoleAdaptor(this, assignroles, selectedrole);
        list1.setAdapter(adapter);
    }
}
