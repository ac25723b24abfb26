package com.quadelix.livecricscore;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Fills a screen's banner slots: the AdMob banner loads into the AdView, and when it fails the
 * StartApp banner is shown in the RelativeLayout instead.
 */
public class AdManager {

    public void bannerAdmob(final AdView adView, final RelativeLayout startAppBanner) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
                startAppBanner.removeAllViews();
                startAppBanner.addView(new Banner(startAppBanner.getContext()));
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
