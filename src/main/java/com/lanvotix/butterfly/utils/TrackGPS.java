package com.lanvotix.butterfly.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known location. Without a location permission or a fix both coordinates are
 * 0.0, which callers read as "no location".
 */
public class TrackGPS {

    private Location location;

    public TrackGPS(Context context) {
        // Either permission is enough. With neither, location stays null and both getters return
        // 0.0.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The newest fix among the enabled providers.
        for (String provider : locationManager.getProviders(true)) {
            // Only a cached fix is read and no update is requested, so the fix may be old or
            // absent.
            Location last = locationManager.getLastKnownLocation(provider);
            // Keeps the newest fix by timestamp. On a tie, the provider listed first wins.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }
}
