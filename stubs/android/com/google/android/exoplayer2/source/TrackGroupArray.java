package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's TrackGroupArray (never reported by the stand-in player).
 */
public class TrackGroupArray {
}
