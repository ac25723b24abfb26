package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelectionArray (never reported by the stand-in player).
 */
public class TrackSelectionArray {
}
