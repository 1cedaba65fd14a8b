/*
 * Runs a full-screen camera scan for a barcode and returns its text to the calling activity. Each
 * onResume builds a new detector and camera source and wires the preview surface to them, and
 * onPause releases the camera source again. Detections arrive off the main thread and are posted
 * to the main looper. The first one sets isScan, beeps and hands its value to HandleResult, which
 * sets the result and finishes.
 */
package com.lanvotix.butterfly;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class ScanBarCode extends AppCompatActivity {
     /**
      * Created once in onCreate and reused for the beep on each successful scan.
      */
     private ToneGenerator toneGen1;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
     SurfaceView surfaceView;
     /**
      * Latches after the first handled detection, so detection batches that keep arriving until
      * finish takes effect are ignored. It is never reset.
      */
     boolean isScan = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bar_code);

        toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        surfaceView = findViewById(R.id.surfaceView);
    }

    private void initialiseDetectorsAndSources() {

        barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build();


        cameraSource = new CameraSource.Builder(this, barcodeDetector).setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true).build();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                try {
                    // Starts the preview only when camera permission is already granted. Otherwise
                    // it asks for permission with request code 101, and the preview does not start
                    // from this callback.
                    if (ActivityCompat.checkSelfPermission(ScanBarCode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ScanBarCode.this, new String[]{Manifest.permission.CAMERA}, 101);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stopping here, while the surface still exists, keeps the camera from drawing
                // into a destroyed surface.
                cameraSource.stop();
            }
        });

        // When the surface outlived the pause, surfaceCreated does not fire again, so the new
        // camera source is started here.
        Surface surface = surfaceView.getHolder().getSurface();
        if (surface != null && surface.isValid()
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // The detections come as a SparseArray, and only valueAt(0), the first entry, is
                // used below.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                if (barcodes.size() != 0) {

                    // The isScan check and all UI work run on the main thread, so the flag is only
                    // read and written there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // only the first detection is handled
                            if (!isScan) {
                                // Email barcodes return just the address; every other kind uses
                                // displayValue.
                                if (barcodes.valueAt(0).email != null) {
                                    isScan = true;
                                    toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                    HandleResult(barcodes.valueAt(0).email.address);
                                } else {
                                    isScan = true;
                                    toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                    HandleResult(barcodes.valueAt(0).displayValue);
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    private void HandleResult(String result) {
        String msg = result.toString();
        // A result whose length is not exactly 6 is reported with "msg" set to true. For example,
        // "123456" gives false and "12345" gives true, and the text is returned either way.
        boolean isMsgFailed = msg.length() != 6;

        Intent returnIntent = new Intent();
        Log.e("Barcode", result.toString());
        returnIntent.putExtra("result", msg);
        returnIntent.putExtra("msg", isMsgFailed);
        // RESULT_OK is set even when the length check fails, so the caller has to read the "msg"
        // extra to tell the two cases apart.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // After release, onResume builds a fresh detector and camera source instead of restarting
        // this one.
        cameraSource.release();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();

    }


}
