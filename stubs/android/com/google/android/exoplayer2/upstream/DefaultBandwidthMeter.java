package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DefaultBandwidthMeter (the stand-in player measures nothing).
 */
public class DefaultBandwidthMeter {
}
