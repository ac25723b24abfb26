package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the StartApp SDK's banner view: a plain strip naming itself instead of an ad.
 */
public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("StartApp banner (stand-in)");
        setGravity(Gravity.CENTER);
        setPadding(0, 16, 0, 16);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
    }
}
