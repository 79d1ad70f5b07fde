/*
 * Checks that the application built from the manifest starts with both ads loaded. It also checks
 * that startAdTimer turns the string flag back to "true" after exactly 30000 ms of main-looper
 * time.
 */
package com.quavanix.hindirecipe.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HRApplicationTest {

    @Test
    public void startsWithBothAdsLoadedAndTimerComesBackAfter30s() {
        HRApplication app = (HRApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.interstitialAd.isLoaded());
        assertTrue(app.interstitialAd2.isLoaded());

        app.setAdTimer("false");
        app.startAdTimer();
        // At 29999 ms the flag is still "false"; one more millisecond flips it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals("false", app.getAdTimer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("true", app.getAdTimer());
    }
}
