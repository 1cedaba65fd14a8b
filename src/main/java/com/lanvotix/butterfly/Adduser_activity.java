/*
 * Runs one screen that either adds a new user or edits an existing one, chosen by the "id" intent
 * extra, where 0 means add. onCreate reads that id, shows or hides the role and route selectors
 * according to Constants.ROLEID, and starts LiveData queries for all roles and routes. In edit
 * mode the user row is loaded only after routes arrive, and setData turns its stored
 * comma-separated ids into selections. Dropdown popups call back into updateselector, which keeps
 * parallel id and name lists in step. saveButton checks the form in a fixed order, then inserts or
 * updates through the DAO and closes after a one-second delay.
 */
package com.lanvotix.butterfly;

import android.database.sqlite.SQLiteConstraintException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.adaptor.DropDownListAdapterRole;
import com.lanvotix.butterfly.adaptor.DropDownListAdapterRoute;
import com.lanvotix.butterfly.database.entities.Role;
import com.lanvotix.butterfly.database.entities.Route;
import com.lanvotix.butterfly.database.entities.User;
import com.lanvotix.butterfly.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class Adduser_activity extends BaseActivity {


    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_confrm_password)
    EditText edit_confrm_password;
    @BindView(R.id.edt_role)
    TextView edt_role;
    @BindView(R.id.viewrole)
    View viewrole;
    @BindView(R.id.edt_route)
    TextView edt_route;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    @BindView(R.id.edit_oldpassword)
    EditText edit_oldpassword;
    @BindView(R.id.view_route)
    View view_route;
    @BindView(R.id.txr_changepass)
    TextView txr_changepass;
    @BindView(R.id.view2)
    View view2;
    /**
     * saveButton fills name and username from the text fields before validating them.
     */
    String name, username, role = "", route = "";
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    /**
     * Filled from the "id" intent extra: 0 selects add mode, and any other value is the row id
     * passed to the user DAO queries.
     */
    int id;
    String oldpassword, password, confirmpassword;


    /**
     * When true, the password fields are validated and saved. updatetoolbar forces it on in add
     * mode, and the change-password link toggles it in edit mode.
     */
    boolean ischangepass = false;

    /**
     * All roles from the database. The two lists below are parallel, so index i of each describes
     * the same selected role, and every add or remove has to touch both at the same index.
     */
    ArrayList<Role> arr_role = new ArrayList<>();
    ArrayList<String> arr_role_sel_id = new ArrayList<>();
    ArrayList<String> arr_role_sel_name = new ArrayList<>();


    /**
     * All routes from the database, with parallel selected-id and selected-name lists that follow
     * the same index rule as the role lists.
     */
    ArrayList<Route> arr_route = new ArrayList<>();
    ArrayList<String> arr_route_sel_id = new ArrayList<>();
    ArrayList<String> arr_route_sel_name = new ArrayList<>();


    ArrayList<String> selectorname = new ArrayList<>();


    /**
     * The "select all" box of the route popup, assigned each time that popup opens and read by
     * updateselector to mirror whether every route is selected.
     */
    CheckBox checkall;
    User user;
    /**
     * Whether each selector is shown; saveButton requires a selection only for a shown selector.
     */
    boolean isshowrole = true, isshowroute = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        ButterKnife.bind(this);
        // This must run before the branches below, because they read id.
        getIntentData();
        // For logged-in role "3", the role selector is hidden and role id "2" is preselected,
        // while routes stay visible and required.
        if (Constants.ROLEID.equals("3")) {
            edt_role.setVisibility(View.GONE);
            viewrole.setVisibility(View.GONE);
            isshowrole = false;
            arr_role_sel_id.clear();

            arr_role_sel_id.add("2");

            isshowroute = true;

        } else if (Constants.ROLEID.equals("5")) {
            edt_role.setVisibility(View.GONE);
            viewrole.setVisibility(View.GONE);
            isshowrole = false;
            arr_role_sel_id.clear();
            arr_role_sel_id.add("2");
            isshowroute = false;
            edt_route.setVisibility(View.GONE);
            view_route.setVisibility(View.GONE);
        } else {
            isshowroute = false;
            edt_route.setVisibility(View.GONE);
            view_route.setVisibility(View.GONE);
            isshowrole = true;
            edt_role.setVisibility(View.VISIBLE);
            viewrole.setVisibility(View.VISIBLE);
        }
        // Only edit mode asks getallroles to load the existing user. The username is locked there
        // because neither update call takes a username.
        if (id == 0) {
            edit_password.setHint("Password");
            edit_username.setEnabled(true);
            getallroles(false);
        } else {
            edit_password.setHint("New password");
            edit_username.setEnabled(false);
            getallroles(true);
        }


        // OnClick makes these fields non-focusable whenever a dropdown opens. Touching a field
        // restores focus in touch mode, and returning false lets the EditText still handle the
        // touch.
        edit_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edit_name.setFocusableInTouchMode(true);
                return false;
            }
        });
        edit_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edit_password.setFocusableInTouchMode(true);
                return false;
            }
        });
        edit_confrm_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edit_confrm_password.setFocusableInTouchMode(true);
                return false;
            }
        });
        edit_username.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edit_username.setFocusableInTouchMode(true);
                return false;
            }
        });
        // edit_name starts non-focusable, and its touch listener above restores focus on first
        // touch.
        edit_name.setFocusable(false);
        // Submitting from the confirm-password field runs the same save path as the button.
        // Returning false leaves the default IME handling in place.
        edit_confrm_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is the IME "done" action
                if (actionId == 6) {
                    saveButton();
                }
                return false;
            }
        });

    }

    /**
     * Called from onResume, so it runs after onCreate on every return to the screen. In add mode
     * it hides the change-password link, shows the password fields and sets ischangepass so that
     * passwords are required.
     */
    private void updatetoolbar() {
        if (id == 0) {
            txr_changepass.setVisibility(View.GONE);
            toolbar_title.setText("Add User");
            ischangepass = true;
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            edit_password.setVisibility(View.VISIBLE);
            edit_confrm_password.setVisibility(View.VISIBLE);
        } else {
            toolbar_title.setText("Edit User");
        }
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        updatetoolbar();
    }

    /**
     * Each emission of the observed user row replaces user and reruns setData, which rebuilds the
     * selections from scratch.
     */
    private void getuserdata() {
        getDb().userdao().userdata(id).observe(this, user -> {
            this.user = user;
            setData();
        });
    }

    /**
     * Clears all four selection lists and then refills them from the user's stored id strings. Ids
     * are matched against the currently loaded role and route lists, and any id without a match is
     * dropped.
     */
    private void setData() {
        edit_name.setText(user.getName());
        edit_username.setHint(user.getUser_name());
        edt_route.setText("");
        edt_role.setText("");
        arr_route_sel_id.clear();
        arr_route_sel_name.clear();
        arr_role_sel_id.clear();
        arr_role_sel_name.clear();
        // An empty route string leaves the route selector blank.
        if (!user.getRoute().equals("")) {
            // Splitting "4, 7" on commas yields "4" and " 7", and the trim below makes " 7" match
            // route id "7". The matched names are then shown as the list's toString with brackets
            // removed, so [A, B] becomes "A, B".
            String[] arr_route = user.getRoute().split("\\,");
            for (String route : arr_route) {
                for (Route route1 : this.arr_route) {
                    if (route.trim().equals(route1.getRoute_id().trim())) {
                        arr_route_sel_id.add(route1.getRoute_id());
                        arr_route_sel_name.add(route1.getRoute());
                    }
                }

            }
            edt_route.setText(arr_route_sel_name.toString().replace("[", "").replace("]", ""));
        }
        System.out.println("[=============" + arr_route_sel_id.toString());
        // The role string is parsed the same way as routes, but a null role is also treated as no
        // roles.
        if (user.getRole() != null && !user.getRole().equals("")) {
            String[] arr_role = user.getRole().split("\\,");
            for (String role : arr_role) {
                for (Role role1 : this.arr_role) {
                    if (role.trim().equals(role1.getRole_id().trim())) {
                        arr_role_sel_id.add(role1.getRole_id());
                        arr_role_sel_name.add(role1.getRole());
                    }
                }

            }
            edt_role.setText(arr_role_sel_name.toString().replace("[", "").replace("]", ""));
        }
        System.out.println("[=============" + arr_role_sel_id.toString());
    }

    /**
     * A missing extra yields 0, which means add mode.
     */
    private void getIntentData() {
        id = getIntent().getIntExtra("id", 0);
    }

    /**
     * Registers two LiveData observers, and each emission replaces arr_role or arr_route with
     * freshly built copies. The user is fetched from the route observer only when isuser is true,
     * because setData needs arr_route filled to resolve route ids.
     */
    private void getallroles(boolean isuser) {

        List<Role> list = new ArrayList<>();
        getDb().roledao().getAllRole().observe(this, roles -> {
            list.clear();
            list.addAll(roles);
            arr_role = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                arr_role.add(new Role(list.get(i).getRole(), list.get(i).getRole_id()));

            }
        });

        List<Route> list_route = new ArrayList<>();
        getDb().routedao().getAllRoute().observe(this, routes -> {
            list_route.clear();
            list_route.addAll(routes);
            arr_route = new ArrayList<>();
            for (int i = 0; i < list_route.size(); i++) {
                arr_route.add(new Route(list_route.get(i).getRoute(), list_route.get(i).getRoute_id()));
            }


            if (isuser) {
                getuserdata();
            }
        });

    }

    /**
     * Dispatches clicks by view id to save, open a dropdown, go back or toggle the password
     * section.
     */
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.btn_login:
                saveButton();
                break;

            // Opens the role dropdown. The text fields lose focus first, and the touch listeners
            // from onCreate give it back. The popup is focusable and closes on an outside touch
            // through the ACTION_OUTSIDE interceptor. The arrow icon points up while the popup is
            // open and turns back down on dismiss.
            case R.id.edt_role:
                edit_username.setFocusable(false);
                edit_name.setFocusable(false);
                edit_confrm_password.setFocusable(false);
                edit_password.setFocusable(false);
                LayoutInflater layoutInflaterRole =
                        (LayoutInflater) Adduser_activity.this
                                .getSystemService(LAYOUT_INFLATER_SERVICE);
                final LinearLayout popupViewRole =
                        (LinearLayout) layoutInflaterRole.inflate(R.layout.pop_up_window, (ViewGroup) findViewById(R.id.PopUpView));

                final PopupWindow popupWindowRole = new PopupWindow(
                        popupViewRole,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);


                final ListView dropDownListSort = (ListView) popupViewRole.findViewById(R.id.dropDownList);
                // Selector code 1 matches the sel value in updateselector, which handles role
                // toggles.
                DropDownListAdapterRole adapterRole = new DropDownListAdapterRole(Adduser_activity.this, arr_role_sel_id, arr_role, 1);
                dropDownListSort.setAdapter(adapterRole);
                popupWindowRole.setBackgroundDrawable(new BitmapDrawable());
                popupWindowRole.setTouchable(true);
                popupWindowRole.setOutsideTouchable(true);
                popupWindowRole.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindowRole.dismiss();
                            return true;

                        }

                        return false;
                    }
                });


                popupWindowRole.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {


                        edt_role.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrowdown, 0);

                    }
                });
                popupWindowRole.setContentView(popupViewRole);
                edt_role.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                popupWindowRole.showAsDropDown(edt_role);
                break;

            // Opens the route dropdown in the same way as the role dropdown, using selector code 2
            // and adding a visible select-all row.
            case R.id.edt_route:
                edit_username.setFocusable(false);
                edit_name.setFocusable(false);
                edit_confrm_password.setFocusable(false);
                edit_password.setFocusable(false);
                LayoutInflater layoutInflaterRoute =
                        (LayoutInflater) Adduser_activity.this
                                .getSystemService(LAYOUT_INFLATER_SERVICE);
                final LinearLayout popupViewRoute =
                        (LinearLayout) layoutInflaterRoute.inflate(R.layout.pop_up_window, (ViewGroup) findViewById(R.id.PopUpView));

                final PopupWindow popupWindowRoute = new PopupWindow(
                        popupViewRoute,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);


                final ListView dropDownListSortRoute = (ListView) popupViewRoute.findViewById(R.id.dropDownList);

                // checkall is reassigned on every open, so it always refers to the popup opened
                // most recently.
                checkall = (CheckBox) popupViewRoute.findViewById(R.id.checkall);
                RelativeLayout llselectall = (RelativeLayout) popupViewRoute.findViewById(R.id.llSelectall);

                DropDownListAdapterRoute adapterRoute = new DropDownListAdapterRoute(Adduser_activity.this, arr_route_sel_id, arr_route, 2);
                dropDownListSortRoute.setAdapter(adapterRoute);
                popupWindowRoute.setBackgroundDrawable(new BitmapDrawable());
                popupWindowRoute.setTouchable(true);
                popupWindowRoute.setOutsideTouchable(true);
                popupWindowRoute.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindowRoute.dismiss();
                            return true;

                        }

                        return false;
                    }
                });


                popupWindowRoute.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {


                        edt_route.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrowdown, 0);

                    }
                });
                popupWindowRoute.setContentView(popupViewRoute);
                edt_route.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                popupWindowRoute.showAsDropDown(edt_route);
                llselectall.setVisibility(View.VISIBLE);
                // The box starts checked only when the counts match, for example 3 routes and 3
                // selected ids.
                if (arr_route.size() == arr_route_sel_id.size()) {
                    checkall.setChecked(true);
                }
                // Checking the box clears both lists and then appends every route through
                // updateselector with isselect true. That path appends without a presence check,
                // so clearing first keeps duplicates out. Unchecking the box simply clears both
                // lists.
                checkall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkall.isChecked()) {
                            arr_route_sel_id.clear();
                            arr_route_sel_name.clear();
                            for (int i = 0; i < arr_route.size(); i++) {
                                updateselector(i, 2, true);
                            }
                            adapterRoute.notifyDataSetChanged();
                            edt_route.setText(arr_route_sel_name.toString().replace("[", "").replace("]", ""));


                        } else {
                            arr_route_sel_id.clear();
                            arr_route_sel_name.clear();
                            adapterRoute.notifyDataSetChanged();
                            edt_route.setText(arr_route_sel_name.toString().replace("[", "").replace("]", ""));

                        }
                    }
                });
                break;





            case R.id.img_back:
                onBackPressed();
                break;
            // Shows or hides the new-password fields and flips ischangepass, which decides whether
            // saveButton validates a password and which update call it makes.
            case R.id.txr_changepass:
                if (ischangepass) {
                    ischangepass = false;
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    edit_password.setVisibility(View.GONE);
                    edit_confrm_password.setVisibility(View.GONE);
                } else {
                    ischangepass = true;

                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    edit_password.setVisibility(View.VISIBLE);
                    edit_confrm_password.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * sel 1 toggles role position, and sel 2 handles route position. For a selected item, the name
     * is removed at the index of its id before the id itself is removed, because removing the id
     * first would lose that index. For example, with ids ["4","7"] and names ["A","B"], toggling
     * route "4" finds index 0 and removes A, then 4.
     */
    public void updateselector(int position, int sel, boolean isselect) {
        if (sel == 1) {
            if (arr_role_sel_id.contains(arr_role.get(position).getRole_id())) {
                arr_role_sel_name.remove(arr_role_sel_id.indexOf(arr_role.get(position).getRole_id()));
                arr_role_sel_id.remove(arr_role_sel_id.indexOf(arr_role.get(position).getRole_id()));
            } else {
                arr_role_sel_id.add(arr_role.get(position).getRole_id());
                arr_role_sel_name.add(arr_role.get(position).getRole());

            }
            edt_role.setText(arr_role_sel_name.toString().replace("[", "").replace("]", ""));
        } else if (sel == 2) {
            // Used by select-all after the lists have been cleared. It appends unconditionally and
            // leaves checkall and the displayed text to the caller.
            if (isselect) {
                arr_route_sel_id.add(arr_route.get(position).getRoute_id());
                arr_route_sel_name.add(arr_route.get(position).getRoute());
            } else {

                // A single tap on a route toggles it and then re-syncs checkall, so the box is
                // checked exactly when the selected count equals the route count.
                if (arr_route_sel_id.contains(arr_route.get(position).getRoute_id())) {
                    arr_route_sel_name.remove(arr_route_sel_id.indexOf(arr_route.get(position).getRoute_id()));
                    arr_route_sel_id.remove(arr_route_sel_id.indexOf(arr_route.get(position).getRoute_id()));

                } else {
                    arr_route_sel_id.add(arr_route.get(position).getRoute_id());
                    arr_route_sel_name.add(arr_route.get(position).getRoute());

                }
                if (arr_route.size() == arr_route_sel_id.size()) {
                    checkall.setChecked(true);
                } else {
                    checkall.setChecked(false);
                }
                edt_route.setText(arr_route_sel_name.toString().replace("[", "").replace("]", ""));
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Checks run in order, and the first failure shows a red snackbar and saves nothing. Selectors
     * also reject their "Select Role" and "Select Route" placeholder text. Password rules apply
     * only when ischangepass is set and cap the length at 20 characters.
     */
    public void saveButton() {
        name = edit_name.getText().toString();
        username = edit_username.getText().toString();
        if (id != 0) {
            oldpassword = edit_oldpassword.getText().toString();

        }

        password = edit_password.getText().toString();

        confirmpassword = edit_confrm_password.getText().toString();


        if (name.equals("")) {
            showSnackBarRed("Please enter name");
        } else if (id == 0 && username.equals("")) {
            showSnackBarRed("Please enter user name");
        } else if (isshowrole && (edt_role.getText().toString().trim().equals("") || edt_role.getText().toString().equals("Select Role"))) {
            showSnackBarRed("Please select role");
        } else if (isshowroute && (edt_route.getText().toString().trim().equals("") || edt_route.getText().toString().equals("Select Route"))) {
            showSnackBarRed("Please select route");
        } else if (ischangepass && password.equals("")) {
            showSnackBarRed("Please enter new password");
            if (id == 0)
                showSnackBarRed("Please enter password");
            else
                showSnackBarRed("Please enter new password");
        } else if (ischangepass && password.length() < 1) {
            if (id == 0)
                showSnackBarRed("Password should not be less then 1 digits");
            else
                showSnackBarRed("New password should not be less then 1 digits");
        } else if (ischangepass && password.length() > 20) {
            if (id == 0)
                showSnackBarRed("Password should not be greater then 20 digits");
            else
                showSnackBarRed("New password should not be greater then 20 digits");
        } else if (ischangepass && confirmpassword.equals("")) {
            showSnackBarRed("Please enter confirm password");
        } else if (ischangepass && !confirmpassword.equals(password)) {
            if (id == 0)
                showSnackBarRed("Password and confirm password not matched");
            else
                showSnackBarRed("New password and confirm password not matched");
        } else if (id == 0) {
            try {
                User user;
                long l = getDb().userdao().insertuser(user = new User(name, username, password, arr_role_sel_id.toString().trim().replace("[", "").replace("]", ""), arr_route_sel_id.toString().trim().replace("[", "").replace("]", ""), Constants.USERID));
                // A positive row id means the insert succeeded. The screen then shows the progress
                // overlay and a green message, and after 1000 ms hides the overlay and goes back.
                if (l > 0) {
                    showprogressbar();
                    showSnackBarGreen("User sucessfully inserted");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissprogressbar();
                            onBackPressed();
                        }
                    }, 1000);
                }

            } catch (SQLiteConstraintException s) {
                dismissprogressbar();
                showSnackBarRed("User already exist");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With the password section open, the new password is saved along with the name and
            // selections. Otherwise updateuserwithoutpass leaves the stored password as it is. In
            // both cases a positive return value is treated as success.
            if (ischangepass) {
                try {
                    long l = getDb().userdao().updateuser(name, password, arr_role_sel_id.toString().trim().replace("[", "").replace("]", ""), arr_route_sel_id.toString().trim().replace("[", "").replace("]", "").toString(), id);
                    if (l > 0) {
                        showprogressbar();
                        showSnackBarGreen("User sucessfully updated");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissprogressbar();
                                onBackPressed();
                            }
                        }, 1000);
                    }

                } catch (SQLiteConstraintException s) {

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    showprogressbar();
                    long l = getDb().userdao().updateuserwithoutpass(name, arr_role_sel_id.toString().trim().replace("[", "").replace("]", ""), arr_route_sel_id.toString().trim().replace("[", "").replace("]", "").toString(), id);
                    if (l > 0) {

                        showSnackBarGreen("User sucessfully updated");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissprogressbar();
                                onBackPressed();
                            }
                        }, 1000);
                    }

                } catch (SQLiteConstraintException s) {

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Shows the full-screen progress layout that covers the form while the screen waits to close.
     */
    public void showprogressbar() {
        rrprogress.setVisibility(View.VISIBLE);
    }

    public void dismissprogressbar() {
        rrprogress.setVisibility(View.GONE);
    }



}
