package com.zalnerel.rtle.api;

import static org.junit.Assert.fail;

import com.zalnerel.rtle.api.tcpclient.RTLEClient;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;

import standin.RTLEStandInServer;

/**
 * Starts the stand-in engine (stubs/) with its shipped model before each test and stops the
 * client and the stand-in after it.
 */
public abstract class StandInTestSupport {
    protected RTLEStandInServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new RTLEStandInServer("stubs/rtle-model.txt");
        // Empties the shared user file list so a file left by an earlier test cannot end
        // waitForSync before this test's sync.
        UserFiles.getInstance().clear();
    }

    @After
    public void stopAll() throws Exception {
        RTLEClient client = RTLEAPI.getInstance().getRtleClient();
        if (client != null) {
            RTLEAPI.getInstance().stop();
            // Waits up to 5 s for the client thread, so it has ended before the next test starts.
            client.join(5000);
        }
        server.close();
    }

    /** The user file list is asked for last, so its file arriving ends the initial sync. */
    protected static void waitForSync() throws Exception {
        waitFor(() -> UserFiles.getInstance().get("readme.txt") != null && RTLEClient.queueSize() == 0);
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10 s limit; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }
}
