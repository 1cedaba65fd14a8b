/*
 * Lets the admin replace the stored password: onCreate binds the views and loads the local admin
 * rows, then OnClick on the change button or the keyboard's Done action runs changepass.
 * changepass validates the three fields in a fixed order against the first admin row and, when a
 * network is available, changePassword sends the new password to the server with Retrofit. Only a
 * successful server response updates the local admin row and closes the screen one second later;
 * otherwise the progress overlay is hidden and a message is shown or the error is logged.
 */
package com.lanvotix.butterfly;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvotix.butterfly.database.entities.Admin;
import com.lanvotix.butterfly.model.Password;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.retrofit.WebService;
import com.lanvotix.butterfly.utils.Constants;
import com.lanvotix.butterfly.utils.NetworkUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Changepassword extends BaseActivity {


    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_newpassword)
    EditText edit_newpassword;
    @BindView(R.id.edit_confirmpassword)
    EditText edit_confirmpassword;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;
    @BindView(R.id.btn_change)
    Button btn_change;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.next_btn)
    ImageView next_btn;
    /**
     * Loaded once in onCreate from the local database; changepass and the success callback both
     * read only element 0, so at least one row must exist.
     */
    List<Admin> admindata;
    String newpassword;
    String confirmpassword;
    String oldpassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_adminpasword_activity);
        ButterKnife.bind(this);
        getcurrentpassword();
        // Pressing Done in the confirm field submits just like the change button; returning false
        // leaves the event unconsumed, so the keyboard's default Done handling still runs.
        edit_confirmpassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changepass();
                }
                return false;
            }
        });
    }

    private void getcurrentpassword() {
        admindata=getDb().admindao().getAlladmin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shared static value set each time the screen comes to the front, so it is restored after
        // returning from another screen.
        Constants.ARROWPOSITION = 2;
        updatetoolbar();
    }
    private void updatetoolbar() {
        toolbar_title.setText("Change Admin Password");
        next_btn.setVisibility(View.GONE);
        img_back.setVisibility(View.VISIBLE);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                changepass();
                break;

            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one message shows; for
     * example, an empty old password gives "Please enter old password" even if the new fields are
     * also empty. The network check comes last, so validation messages appear offline too.
     */
    public void changepass() {
        newpassword = edit_newpassword.getText().toString();
        confirmpassword = edit_confirmpassword.getText().toString();
        oldpassword = edit_password.getText().toString();
        if (oldpassword.equals("")) {
            showSnackBarRed("Please enter old password");
        } else if (!(oldpassword.equals(admindata.get(0).getPassword()))) {
            showSnackBarRed("Wrong old password");
        } else if (newpassword.equals("")) {
            showSnackBarRed("Please enter new password");
        } else if (newpassword.length() < 1) {
            showSnackBarRed("New password should not be less then 1 digits");
        } else if (newpassword.length() > 20) {
            showSnackBarRed("New password should not be greater then 20 digits");
        } else if (confirmpassword.equals("")) {
            showSnackBarRed("Please enter confirm password");
        } else if (!(newpassword.equals(confirmpassword))) {
            showSnackBarRed("New password and confirm password not matched");
        } else if (NetworkUtils.isNetworkAvailable(getApplication())) {
            changePassword(Constants.USERID, newpassword);
        } else {
            showSnackBarRed("No network");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void showprogressbar(){
        rrprogress.setVisibility(View.VISIBLE);
    }
    public void dismissprogressbar(){
        rrprogress.setVisibility(View.GONE);
    }
    /**
     * The newpassword parameter shadows the field of the same name; the callback below reads the
     * parameter, which holds the same text.
     */
    private void changePassword(String id, String newpassword) {
        System.out.println("====id====" + id);
        showprogressbar();
        WebService apiService = ApiClient.getClient().create(WebService.class);
        Call<Password> call = apiService.getadminchangepassword(id, newpassword);
        call.enqueue(new Callback<Password>() {
            @Override
            public void onResponse(Call<Password> call, Response<Password> response) {
                if (response.isSuccessful()) {
                    dismissprogressbar();
                    showSnackBarGreen("Password sucessfully changed ");
                    // The local row, chosen by the first admin's id, is updated only after the
                    // server accepts, so a rejected or failed request leaves the stored password
                    // unchanged.
                    getDb().admindao().updatepassword(admindata.get(0).getId(), newpassword);
                    Handler handler2 = new Handler();
                    // Waits 1000 ms before leaving so the green message can be seen; admindata is
                    // not reloaded because the screen closes.
                    handler2.postDelayed(() -> onBackPressed(), 1000);
                } else {
                    showSnackBarRed(response.message());
                    dismissprogressbar();
                }

            }

            @Override
            public void onFailure(Call<Password> call, Throwable t) {
                t.printStackTrace();
                dismissprogressbar();
            }
        });
    }

}
