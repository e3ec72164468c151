package com.alensw.PicFoldec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Robolectric boots QuickApp from the manifest; this lets
 * its start-up run to the end, and -Drobolectric.logging=stdout prints what it logged.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTestBase.awaitStartup();
    }
}
