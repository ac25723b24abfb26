package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer. prepare() loads the source off the main thread
 * (an HLS source reads its playlist through its data source) and then tells the listeners on the
 * main thread: STATE_READY when the source loaded, onPlayerError when it did not. No video is
 * decoded. After stop() or release() nothing more is reported.
 */
public class SimpleExoPlayer implements Player {
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean playWhenReady;
    private volatile boolean stopped;

    SimpleExoPlayer() {
    }

    public void prepare(final MediaSource mediaSource) {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ExoPlaybackException error = null;
                try {
                    mediaSource.load();
                } catch (Exception e) {
                    error = new ExoPlaybackException(e);
                }
                final ExoPlaybackException result = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (Player.EventListener listener : listeners) {
                            if (stopped) {
                                return;
                            } else if (result == null) {
                                listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                            } else {
                                listener.onPlayerError(result);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stopped = true;
        listeners.clear();
    }
}
