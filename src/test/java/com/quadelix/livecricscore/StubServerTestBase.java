package com.quadelix.livecricscore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/**
 * Starts the replacement server once on the sample data (stubs/data) and points the app at it;
 * resets the shared state in Globals before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTestBase {
    protected static final File DATA = new File("stubs/data");
    protected static StubServer server;

    @Before
    public void startServerAndResetGlobals() {
        if (server == null) {
            try {
                server = new StubServer(DATA, 0, System.out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        server.pointAppHere(DATA);
        Globals.adCount = 0;
        Globals.isLiveActive = false;
        Globals.newsList.clear();
        Globals.testRankings.clear();
        Globals.womenOdiRankings.clear();
        Globals.womenT20Rankings.clear();
        Globals.testTeamRankings.clear();
        Globals.odiTeamRankings.clear();
        Globals.t20TeamRankings.clear();
    }
}
