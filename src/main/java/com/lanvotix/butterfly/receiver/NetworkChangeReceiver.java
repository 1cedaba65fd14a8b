/*
 * Reacts to connectivity broadcasts by starting Bagservice once a network is up and the service is
 * not already listed as running; when offline it only logs. onReceive asks isMyServiceRunning
 * before each start, so repeated broadcasts while online do not issue further start requests.
 */
package com.lanvotix.butterfly.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lanvotix.butterfly.service.Bagservice;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent){
        ConnectivityManager connectivityManager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
       // A null active network means no network at all, and a network that is still connecting
       // counts as connected here.
       boolean isconnected=networkInfo!=null && networkInfo.isConnectedOrConnecting();
        if (isconnected){
            System.out.println("NetworkChangeReceiver============= connected");
            if ( isMyServiceRunning( Bagservice.class,context) == false){
                System.out.println("NetworkChangeReceiver============= start running first");
                context.startService(new Intent(context, Bagservice.class));
            }
            else {
                System.out.println("NetworkChangeReceiver============= already running");
            }
        }
        else {
            System.out.println("NetworkChangeReceiver============= notconnected");
        }
    }

    private boolean isMyServiceRunning(Class<Bagservice> serviceClass,Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares the fully qualified class name, com.lanvotix.butterfly.service.Bagservice,
            // with the component class of each running service.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i ("Service already","running");
                return true;
            }
        }
        Log.i ("Service not","running");
        return false;
    }
}
