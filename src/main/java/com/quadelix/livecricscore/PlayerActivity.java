/*
 * Plays an HLS stream full-screen with ExoPlayer, taking the address from the "url" extra. The
 * screen also shows a banner ad and a progress bar that stays until the player first becomes
 * ready. playVideo builds a new player, onStop releases it, and onRestart builds a fresh one for
 * the same URL. Unlike the other screens here, this class extends AppCompatActivity, so it sets up
 * no interstitial and does not touch the shared ad counter.
 */
package com.quadelix.livecricscore;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdView;

public class PlayerActivity extends AppCompatActivity {

    /**
     * Keeps the URL so that onRestart can start the same stream again.
     */
    String urltoPlay = "";
    ProgressBar progressBar;
    private PlayerView simpleExoPlayerView;
    /**
     * This field is the only reference to the current player. Calling playVideo while a player is
     * still unreleased would overwrite that player without releasing it.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hide statusbar of Android
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player);

        RelativeLayout startAppBanner = (RelativeLayout) findViewById(R.id.startApp_banner);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdManager adManager = new AdManager();
        adManager.bannerAdmob(adView, startAppBanner);


        progressBar = (ProgressBar) findViewById(R.id.progressBar11);
        urltoPlay = getIntent().getStringExtra("url");
        simpleExoPlayerView = (PlayerView) findViewById(R.id.player_view);
        playVideo(urltoPlay);
    }

    private void playVideo(String url) {
        // One bandwidth meter feeds both the adaptive track selector and the data source factory,
        // so the measured download speed guides which HLS variant is chosen.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        //Create the player
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
        //Bind the player to the view.
        simpleExoPlayerView.setUseController(false);
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setPlayer(player);
        //showing progressbar
        progressBar.setVisibility(View.VISIBLE);
        // Raises the progress bar above the player view in its parent's drawing order, so it stays
        // visible over the video.
        progressBar.bringToFront();
        //HLS media source
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Ptv Sports"), bandwidthMeter);

        Uri videoUri = Uri.parse(url);

        // This is the MediaSource representing the media to be played.
        MediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(videoUri);

        LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);
        // Prepare the player with the source.

        player.prepare(videoSource);

        // Playback starts as soon as the player reaches the ready state, with no user input. The
        // controller is hidden, so there is no on-screen play control.
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only STATE_READY has an effect. The bar is hidden the first time the stream can
                // play and is not shown again if the player later goes back to buffering.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_ENDED:
                        break;
                    case Player.STATE_READY:
                        progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Only STATE_READY hides the progress bar, so it stays visible when an error
                // arrives before the stream was ever ready.
                Toast.makeText(PlayerActivity.this, "Can't play", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops and the player is released whenever the screen leaves view; onRestart
        // plays the stream again with a new one.
        player.stop();
        player.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // playVideo also makes the progress bar visible again, so the bar covers the video until
        // the new player reports ready.
        playVideo(urltoPlay);
    }
}
