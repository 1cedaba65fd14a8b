/*
 * Shows directions between two points in a WebView. Start and target coordinates come from intent
 * extras, defaulting to 0.0 when absent, and are put into a Google Maps query as saddr and daddr.
 * The page loads with JavaScript, zoom controls and a wide viewport enabled. The progress overlay
 * shows from the start and is hidden ten seconds after a page finishes loading.
 */
package com.lanvotix.butterfly;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class Mapwebview extends BaseActivity {
    ProgressDialog progressDialog;
    @BindView(R.id.rrprogress)
    RelativeLayout rrprogress;

    WebView browser;

    Double currentlat,currentlong,trgetlat,targetlong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapwebview);
        ButterKnife.bind(this);
        browser = (WebView) findViewById((R.id.webview));
        rrprogress.setVisibility(View.VISIBLE);
        getintentdata();
        // Doubles print in their usual text form, e.g. start 12.9, 77.6 and target 13.0, 77.7 give
        // "saddr=12.9,77.6&daddr=13.0,77.7"; missing extras give 0.0,0.0.
        String googleMapUrl = "http://maps.google.com/?saddr="+currentlat+","+currentlong+"&daddr="+trgetlat+","+targetlong;
        startWebView(googleMapUrl);
    }

    private void getintentdata() {
        // The keys "currentlang" and "targetlang" must match exactly what the starting screen puts
        // in the intent.
        currentlat=getIntent().getDoubleExtra("currentlat",0.0);
        currentlong=getIntent().getDoubleExtra("currentlang",0.0);
        trgetlat=getIntent().getDoubleExtra("targetlat",0.0);
        targetlong=getIntent().getDoubleExtra("targetlang",0.0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void startWebView(String url) {


        browser.getSettings().setJavaScriptEnabled(true);

        browser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setUseWideViewPort(true);
        browser.getSettings().setLoadWithOverviewMode(true);

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link loads inside this WebView, and returning true stops the system from
                // handing it to another app.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hiding waits 10000 ms after each finished page, so the overlay stays up for ten
                // more seconds.
                new Handler().postDelayed(() -> {
                    rrprogress.setVisibility(View.GONE);
                }, 10000);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showSnackBarRed("Error:" + description);
            }
        });

        browser.loadUrl(url);
    }
    /**
     * Client variant that hides the overlay as soon as a page finishes, with no delay.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            rrprogress.setVisibility(View.GONE);

        }
    }


}
