package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's Timeline (never reported by the stand-in player).
 */
public class Timeline {
}
