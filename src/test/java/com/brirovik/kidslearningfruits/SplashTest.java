/*
 * Checks the splash screen. It shows a two-frame logo animation, then opens the menu and finishes
 * after six seconds. When the user leaves early it finishes without opening anything.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensTheMenuAfterSixSecondsAndFinishes() {
        Animation splash = Robolectric.buildActivity(Animation.class).setup().get();
        AnimationDrawable logos = (AnimationDrawable) ((ImageView) splash.findViewById(R.id.animation)).getDrawable();
        assertEquals(R.drawable.gg_logo_1, shadowOf(logos.getFrame(0)).getCreatedFromResId());
        assertEquals(R.drawable.tigris_logo_1, shadowOf(logos.getFrame(1)).getCreatedFromResId());
        // At 5900 ms nothing has started. A further 200 ms, 6100 ms in all, passes the six-second
        // mark and the menu is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Levels_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeCancelsTheSplash() {
        Animation splash = Robolectric.buildActivity(Animation.class).setup().get();
        // Called directly, as when the user presses home. Ten seconds later, well past the
        // six-second delay, no menu has been started.
        splash.onUserLeaveHint();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
