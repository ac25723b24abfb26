package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's DefaultLoadControl (the stand-in player buffers nothing).
 */
public class DefaultLoadControl {
}
