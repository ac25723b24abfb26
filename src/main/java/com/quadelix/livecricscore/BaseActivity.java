/*
 * Shares one interstitial ad among all activities that extend this class by keeping it in a static
 * field. The first onCreate creates the ad with the application context, and every onCreate asks
 * for a load if no ad is ready. After an ad closes, the listener asks for the next one.
 * showInterstitial shows the ad if it is loaded and otherwise falls back to a StartApp ad.
 */
package com.quadelix.livecricscore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class BaseActivity extends AppCompatActivity {
    public static InterstitialAd mInterstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initializead must run first because loadIntersitial uses mInterstitial without a null
        // check.
        initializead();
        loadIntersitial();
    }

    protected void initializead() {
        if (mInterstitial == null) {
            mInterstitial = new InterstitialAd(getApplicationContext());
            mInterstitial.setAdUnitId(getApplicationContext().getResources().getString(R.string.intersitial));
            mInterstitial.setAdListener(new ReloadOnClose());
        }
    }

    /** Static, so the shared ad holds no activity. */
    private static class ReloadOnClose extends AdListener {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            loadIntersitial();
        }
    }

    private static void loadIntersitial() {

        // When an ad is already loaded, no request is made, so opening more screens keeps the ad
        // that is ready.
        if (!mInterstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitial.loadAd(adRequest);

        }
    }

    protected void showInterstitial() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        } else {
            StartAppAd.showAd(BaseActivity.this);
        }
    }
}
