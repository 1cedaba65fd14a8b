/*
 * The service starts in the foreground, then enqueues an asynchronous GET for the stored APK URL.
 * OkHttp's callback thread streams the body to a file and launches the installer. Every outcome,
 * including failure or a non-2xx reply, ends with stopSelf.
 */
package com.lanvotix.butterfly.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanvotix.butterfly.UpdateApkFileProvider;
import com.lanvotix.butterfly.retrofit.ApiClient;
import com.lanvotix.butterfly.utils.SessionManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the APK at the URL kept in SessionManager into the app's external files dir with the
 * app's own HTTP client, hands it to the package installer through UpdateApkFileProvider, then
 * stops.
 */
public class DownloadApkService extends Service {
    /**
     * The id of the notification channel created on Android O and later; the builder uses the same
     * id on older versions, where it is ignored.
     */
    private static final String CHANNEL_ID = "download_apk";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it must go to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "App update", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Downloading update")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .build();
        // The notification id must be non-zero for startForeground.
        startForeground(1, notification);

        // SessionManager must already hold the APK URL; Request.Builder.url throws on a null or
        // malformed URL.
        Request request = new Request.Builder().url(new SessionManager(this).getApkUrl()).build();
        // The call uses the Call.Factory of the Retrofit instance, so it shares that client's
        // settings. enqueue returns at once, and the callbacks run on an OkHttp worker thread.
        ApiClient.getClient().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                stopSelf();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The fixed name means each download overwrites the previous update.apk.
                    File file = new File(getExternalFilesDir(null), "update.apk");
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    install(file);
                }
                // The response is closed on both branches so the connection is released.
                response.close();
                stopSelf();
            }
        });
        // If the process is killed mid-download, the service is not restarted.
        return START_NOT_STICKY;
    }

    private void install(File file) {
        // The authority string must equal the one the FileProvider is registered under, or
        // getUriForFile throws.
        Uri uri = UpdateApkFileProvider.getUriForFile(this, "com.lanvotix.butterfly.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is required because a
        // Service has no task to start the activity in.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
