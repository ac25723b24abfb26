package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2's MediaSource: something the stand-in player can load (off the main
 * thread); load() throws when the media cannot be played.
 */
public interface MediaSource {
    void load() throws IOException;
}
