package com.lanvotix.butterfly.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Network checks from the device's active network, with the same test as
 * BaseActivity.checkNetwork(). No outside host is contacted.
 */
public class NetworkUtils {

    public interface NetworkConnectionListener {
        void onNetworkConnected();

        void onNoInternetConnection();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any active network counts, even one with no working route to the internet.
        return activeNetwork != null;
    }

    /**
     * Answers through the listener on the main thread, since callers show snackbars; services
     * call it too, so the context need not be an Activity.
     */
    public static void hasActiveInternetConnection(Context context, NetworkConnectionListener listener) {
        // The check runs at once on the calling thread. Only the answer is posted, so it always
        // arrives after this method returns.
        final boolean connected = isNetworkAvailable(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    listener.onNetworkConnected();
                } else {
                    listener.onNoInternetConnection();
                }
            }
        });
    }
}
