/*
 * Plays the second level under a simulated clock and checks its step cycle. Each step shows a
 * still picture and speaks its word, then swaps in an animation with music. Prev and Next stay
 * unclickable until about ten seconds have passed. Other tests check that leaving mid-step stops
 * the music and replays the step on return, that the last word hides Next and logs one
 * interstitial request, and that an 800 by 444 dp screen picks its own layout.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Level2Test {

    private Level_2 level;

    @Before
    public void decodeSounds() {
        // A device's decoder knows the raw sounds; Robolectric's MediaPlayer is told of them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View button) {
        // Clicking a hidden or locked view would pass silently, so the helper first asserts it is
        // visible and clickable.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isClickable());
        button.performClick();
    }

    private void assertWord(String word, int still) {
        assertEquals(word, ((TextView) level.findViewById(R.id.tv1)).getText().toString());
        assertEquals(word, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(still, shadowOf(((ImageView) level.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextPlaysTheNextWordAndUnlocksAfterTenSeconds() {
        level = Robolectric.buildActivity(Level_2.class).setup().get();
        View prev = level.findViewById(R.id.button_of_prev);
        View next = level.findViewById(R.id.button_of_next);
        ImageView picture = level.findViewById(R.id.imageView1);
        assertWord("  Apple", R.drawable.apple_1);
        // On a device the engine is ready only after the first tick has tried to speak.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.clearLastSpokenText();
        // The text is cleared first, which proves the init callback speaks the word again and the
        // text is not left over from onCreate.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("  Apple", speech.getLastSpokenText());
        idle(10000);
        assertEquals(View.INVISIBLE, prev.getVisibility());

        tap(next);
        // idle(0) runs what the click posted without moving the clock.
        idle(0);
        assertWord(" Banana", R.drawable.banana_1);
        assertFalse(next.isClickable() || prev.isClickable());
        idle(1100);
        assertTrue(picture.getDrawable() instanceof AnimationDrawable);
        assertTrue(level.player.isPlaying());
        // Timeline from the tap: at 1100 ms the animation and music are running, at 9800 ms the
        // buttons are still locked, and at 10100 ms the player is released and the still picture
        // is back.
        idle(8700);
        assertFalse(next.isClickable());
        idle(300);
        assertNull(level.player);
        assertEquals(R.drawable.banana_1, shadowOf(picture.getDrawable()).getCreatedFromResId());

        tap(prev);
        idle(0);
        assertWord("  Apple", R.drawable.apple_1);
        idle(10000);
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void homeMidStepStopsTheMusicAndReturningPlaysTheStepAgain() {
        ActivityController<Level_2> controller = Robolectric.buildActivity(Level_2.class).setup();
        level = controller.get();
        View next = level.findViewById(R.id.button_of_next);
        idle(3000);
        assertTrue(level.player.isPlaying());
        controller.userLeaving().pause().stop();
        assertNull(level.player);
        // Twenty seconds away is past the usual ten, yet Next stays locked, so the unlock is
        // expected not to happen while the screen is stopped.
        idle(20000);
        assertFalse(next.isClickable());

        // On return the step starts over at Apple, and the full 1100 plus 9000 ms must pass again
        // before Next can be tapped.
        controller.restart().resume();
        idle(0);
        assertWord("  Apple", R.drawable.apple_1);
        idle(1100);
        assertTrue(level.player.isPlaying());
        idle(9000);
        assertNull(level.player);
        tap(next);
    }

    @Test
    public void theLastWordHidesNextAndAsksForAnInterstitial() {
        level = Robolectric.buildActivity(Level_2.class).setup().get();
        View next = level.findViewById(R.id.button_of_next);
        idle(10000);
        // Thirteen taps after the first step reach step 14, Lychee. Each tap waits out the
        // ten-second lock first.
        for (int step = 2; step <= 14; step++) {
            tap(next);
            idle(10000);
        }
        assertWord("Lychee", R.drawable.lychee_1);
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, level.findViewById(R.id.button_of_prev).getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    @Config(qualifiers = "w800dp-h444dp-mdpi")
    public void an800x444DisplayGetsTheFunbookLayout() {
        level = Robolectric.buildActivity(Level_2.class).setup().get();
        // At mdpi one dp is one pixel, so this layout's width reads as 300.
        assertEquals(300, level.findViewById(R.id.imageView1).getLayoutParams().width);
    }
}
