/*
 * Shows one news article. The title and cover image come from the extras of the launching intent,
 * and the body text is scraped from the article page on a worker thread while a modal loading
 * dialog is shown. The scraped text is posted back to the UI thread, which fills in the
 * description and dismisses the dialog. Opening this screen also counts toward the shared
 * interstitial counter.
 */
package com.quadelix.livecricscore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.security.MessageDigest;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NewsDetail extends BaseActivity {
    private ImageView backcover;
    private TextView titleText, descriptionText;
    private String urlToHit, imageurl;
    private AlertDialog connectingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        // The dialog appears before the fetch starts, and only the fetch's UI callback cancels it.
        // Because it cannot be cancelled by the user, it blocks the screen until then.
        loadingDialog();
        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;
        RelativeLayout startAppBanner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdManager adManager = new AdManager();
        adManager.bannerAdmob(adView, startAppBanner);
        backcover = (ImageView) findViewById(R.id.backcover);
        titleText = (TextView) findViewById(R.id.titleText);
        descriptionText = (TextView) findViewById(R.id.descriptionText);

        // Reads three extras: "title", "url" for the page to scrape, and "image" for the cover.
        String title = getIntent().getStringExtra("title");
        urlToHit = getIntent().getStringExtra("url");
        imageurl = getIntent().getStringExtra("image");
        titleText.setText(title);
        // The transformation returns the bitmap unchanged and adds nothing to the cache key. The
        // loaded drawable becomes backcover's background rather than its image, so it fills the
        // view's bounds.
        Glide.with(this).load(imageurl).apply(RequestOptions.bitmapTransform(new Transformation<Bitmap>() {
            @Override
            public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
                return resource;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }
        })).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                backcover.setBackground(resource);
            }
        });
        getNewsDetail();
    }

    private void getNewsDetail() {
        new Thread(new Runnable() {
            public void run() {
                final StringBuilder builder = new StringBuilder();
                try {
                    // get() does network I/O, which is why this runs on a worker thread. It throws
                    // IOException on failure.
                    Document doc = Jsoup.connect(urlToHit).get();
                    doc.title();
                    Elements links = doc.select("p");
                    // The loop stops one short of the end, so the last <p> is skipped. With 5
                    // paragraphs, indexes 0 to 3 are kept, each followed by a newline. With 0 or 1
                    // paragraph, the text is empty.
                    for (int i = 0; i < links.size() - 1; i++) {
                        builder.append(links.get(i).text());
                        builder.append("\n");
                    }
                } catch (IOException e) {
                    // The exception comes from get() before any paragraph is added, so on failure
                    // the description shows only this error line.
                    builder.append("Error : ").append(e.getMessage()).append("\n");
                }
                // Views can only be changed on the main thread, so the text update and the dialog
                // dismissal are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        descriptionText.setText(builder.toString());
                        // connectingDialog stays null if creating the dialog threw inside
                        // loadingDialog.
                        if (connectingDialog != null)
                            connectingDialog.cancel();
                    }
                });
            }
        }).start();
    }

    private void loadingDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(getLayoutInflater().inflate(R.layout.loadingdialog, null));
            connectingDialog = builder.create();
            connectingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            connectingDialog.setCancelable(false);
            connectingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backClick(View view) {
        finish();
    }
}
