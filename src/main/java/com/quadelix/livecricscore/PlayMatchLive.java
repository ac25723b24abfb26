/*
 * Offers two live streams whose URLs are read once from the AppData node of the Firebase Realtime
 * Database. Each stream button shows an interstitial and, two seconds later, opens PlayerActivity
 * with the matching URL. Resuming this screen counts toward the shared ad counter.
 */
package com.quadelix.livecricscore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class PlayMatchLive extends BaseActivity {
    /**
     * link1 holds the ptvsports value and link2 the tensports value. Both stay empty until the
     * database read returns, and a missing child sets them to null.
     */
    private String link1 = "", link2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_match_live);


        RelativeLayout startAppBanner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdManager adManager = new AdManager();
        adManager.bannerAdmob(adView, startAppBanner);

        final FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        DatabaseReference users = myRef.child("AppData");
        // A single-value listener fires once with the current data and is then removed, so later
        // changes in the database do not reach this screen.
        users.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                link1 = dataSnapshot.child("ptvsports").getValue(String.class);
                link2 = dataSnapshot.child("tensports").getValue(String.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    public void backClick(View view) {
        finish();
    }

    public void tenSportsClick(View view) {
        showInterstitial();
        Toast.makeText(this, "Playing...", Toast.LENGTH_SHORT).show();
        // The runnable reads the link field when it runs, two seconds after the click, so a
        // database reply that arrives during that delay is still used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(PlayMatchLive.this, PlayerActivity.class);
                i.putExtra("url", link2);
                startActivity(i);
            }
        }, 2000);
    }

    public void ptvsportsClick(View view) {
        showInterstitial();
        Toast.makeText(this, "Playing...", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(PlayMatchLive.this, PlayerActivity.class);
                i.putExtra("url", link1);
                startActivity(i);
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and each time the user returns from the player,
        // so each of these counts toward the interstitial spacing.
        if (Globals.adCount > Globals.totalCount) {
            showInterstitial();
            Globals.adCount = 0;
        } else
            Globals.adCount++;
    }
}
