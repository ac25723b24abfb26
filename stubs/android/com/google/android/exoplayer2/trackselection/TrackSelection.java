package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelection (the stand-in player selects no tracks).
 */
public interface TrackSelection {
    interface Factory {
    }
}
