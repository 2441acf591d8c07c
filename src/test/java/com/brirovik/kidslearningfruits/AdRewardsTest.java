/*
 * Calls the reward callbacks of the third level and of the menu directly. It checks the toast each
 * one shows and the points total that Storage keeps. Grants add up across calls and across
 * screens, while the caching callbacks only report the value they are given.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdRewardsTest {

    @Test
    public void gratifiedVideoAdShowsAndKeepsThePoints() {
        Level_3 level = Robolectric.buildActivity(Level_3.class).setup().get();

        level.videoAdGratified("level3", true, 5.0);
        assertEquals("Points Earned 5.0", ShadowToast.getTextOfLatestToast());
        assertEquals(5f, Storage.getVideoPoints(level), 0f);

        // A second grant of 5.0 is added to the stored 5, so the total reads 10.
        level.videoAdGratified("level3", true, 5.0);
        assertEquals(10f, Storage.getVideoPoints(level), 0f);

        level.videoAdCachingCompleted("level3", true, 2.0);
        assertEquals("Video Ad Caching Completed ! Ad vc is: 2.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuCallbacksAddToTheSamePoints() {
        Levels_Activity menu = Robolectric.buildActivity(Levels_Activity.class).setup().get();
        // Robolectric resets app state between tests, so the total starts at 0 here.
        assertEquals(0f, Storage.getVideoPoints(menu), 0f);

        menu.interstitialGratified("menu", true, 5.0);
        assertEquals("Points Earned 5.0", ShadowToast.getTextOfLatestToast());
        menu.videoAdGratified("menu", true, 2.5);
        assertEquals("Points Earned 2.5", ShadowToast.getTextOfLatestToast());
        // Interstitial and video grants share one total: 5.0 + 2.5 = 7.5.
        assertEquals(7.5f, Storage.getVideoPoints(menu), 0f);

        menu.videoAdCachingCompleted("menu", true, 1.0);
        assertEquals("Video Ad Caching Completed ! Ad vc is: 1.0", ShadowToast.getTextOfLatestToast());
        menu.interstitialCachingCompleted("menu", true, 1.0);
        assertEquals("Interstitial Ad Caching Completed ! Ad vc is: 1.0", ShadowToast.getTextOfLatestToast());
    }
}
