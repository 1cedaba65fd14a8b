/*
 * Shows the test layout and starts ServiceIntent with a "data" extra of "bar". It then asks
 * ActivityManager whether that service is listed as running and prints a line when it is.
 */
package com.lanvotix.butterfly.testpkg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvotix.butterfly.BaseActivity;
import com.lanvotix.butterfly.R;

public class TestActivivty extends BaseActivity {


    TextView txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_activivty);
        txt=findViewById(R.id.txt);
        Intent mServiceIntent = new Intent(TestActivivty.this, ServiceIntent.class);
        mServiceIntent.putExtra("data", "bar");
        startService(mServiceIntent);

       if (Boolean.valueOf(isMyServiceRunning(ServiceIntent.class))) {
            System.out.println("========run");}
    }
    /**
     * Compares the class's full name with each running service's class name, with no cap on how
     * many services are returned. Recent Android versions list only the caller's own services
     * here.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
