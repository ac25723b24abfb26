package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the StartApp SDK's interstitial ad: shows a dialog naming itself instead of an ad.
 */
public class StartAppAd {
    public static void showAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("StartApp interstitial (stand-in)")
                .setPositiveButton("Close", null)
                .show();
    }
}
