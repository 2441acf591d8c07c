/*
 * Plays the third level's picture quiz under a simulated clock. Each round names a fruit and shows
 * three choices, and the helpers find the choice whose background matches the name. The tests then
 * tap right or wrong choices and step the clock to check the marks, toasts, counters and the
 * four-second wait before the next round. Later tests cover leaving during that wait, the
 * end-of-game dialog after twenty rounds, the back dialog and the layout for an 800 by 444 dp
 * screen.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Level3Test {

    private ActivityController<Level_3> controller;
    private Level_3 level;
    private ImageView[] choices;

    @Before
    public void play() {
        controller = Robolectric.buildActivity(Level_3.class).setup();
        level = controller.get();
        choices = new ImageView[] {level.findViewById(R.id.imageView1), level.findViewById(R.id.imageView2), level.findViewById(R.id.imageView3)};
        // Every test starts with the play button already tapped, so round one is on screen.
        level.findViewById(R.id.play).performClick();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int resId(Drawable drawable) {
        // A null drawable maps to 0, so an empty overlay matches no resource id.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static void tap(View choice) {
        assertTrue(choice.isShown() && choice.isClickable());
        choice.performClick();
    }

    private String text(int id) {
        return ((TextView) level.findViewById(id)).getText().toString();
    }

    /** The choices of this round: the one showing the named fruit first, then the two others. */
    private List<ImageView> rightThenWrong() {
        String name = text(R.id.tv1);
        // The named fruit's picture is looked up through the level's own parallel arrays, so the
        // helper follows whatever order the level uses.
        int picture = level.total_images[Arrays.asList(level.fruitNames).indexOf(name)];
        List<ImageView> ordered = new ArrayList<>();
        for (ImageView choice : choices) {
            assertTrue(choice.isShown());
            if (resId(choice.getBackground()) == picture) {
                // The match moves to the front and the other two keep their order behind it. For
                // example, backgrounds B, A, C with A named give A, B, C.
                ordered.add(0, choice);
            } else {
                ordered.add(choice);
            }
        }
        assertEquals(picture, resId(ordered.get(0).getBackground()));
        // Exactly one choice may match, so a round with a repeated picture or none fails here.
        assertTrue(resId(ordered.get(1).getBackground()) != picture && resId(ordered.get(2).getBackground()) != picture);
        return ordered;
    }

    @Test
    public void rightTapScoresAndMovesOnAfterFourSeconds() {
        assertEquals(text(R.id.tv1), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        ImageView right = rightThenWrong().get(0);
        tap(right);
        assertEquals(R.drawable.rightans, resId(right.getDrawable()));
        assertEquals(View.VISIBLE, level.findViewById(R.id.imageView).getVisibility());
        // At 3900 ms the counter still reads question 1. By 4100 ms the next round has begun, the
        // score is 1 and the tick overlay is cleared.
        idle(3900);
        assertEquals("Question :1/20 ", text(R.id.question));
        idle(200);
        assertEquals("Question :2/20 ", text(R.id.question));
        assertEquals("Score       :1/20 ", text(R.id.score));
        assertNull(right.getDrawable());
    }

    @Test
    public void twoWrongTapsRevealTheRightOneAndMoveOnWithoutAPoint() {
        List<ImageView> round = rightThenWrong();
        tap(round.get(1));
        assertEquals(R.drawable.wrongans, resId(round.get(1).getDrawable()));
        assertEquals("try again", ShadowToast.getTextOfLatestToast());
        // The second wrong tap ends the round: the right choice is locked and is later marked with
        // the tick.
        tap(round.get(2));
        assertEquals("wrong ans", ShadowToast.getTextOfLatestToast());
        assertTrue(!round.get(0).isClickable());
        idle(2900);
        assertEquals(0, resId(round.get(0).getDrawable()));
        // At 2900 ms the right choice has no overlay. By 3100 ms it shows the tick, and by 4100 ms
        // round two starts with no point added.
        idle(200);
        assertEquals(R.drawable.rightans, resId(round.get(0).getDrawable()));
        idle(1000);
        assertEquals("Question :2/20 ", text(R.id.question));
        assertEquals("Score       :0/20 ", text(R.id.score));
    }

    private void leaveForTenSecondsAndReturn() {
        controller.userLeaving().pause().stop();
        idle(10000);
        controller.restart().resume();
    }

    @Test
    public void homeDuringARoundsEndPicksItUpOnReturn() {
        tap(rightThenWrong().get(0));
        // The ten seconds away do not count toward the wait: the round still reads 1 on return and
        // needs a full 4000 ms more.
        leaveForTenSecondsAndReturn();
        assertEquals("Question :1/20 ", text(R.id.question));
        idle(4000);
        assertEquals("Score       :1/20 ", text(R.id.score));

        List<ImageView> round = rightThenWrong();
        tap(round.get(1));
        tap(round.get(2));
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.clearLastSpokenText();
        leaveForTenSecondsAndReturn();
        assertEquals(0, resId(round.get(0).getDrawable()));
        // After the return, the right choice is revealed and its name spoken again 3000 ms later.
        // The game moves on to question 3 after another 1000 ms.
        idle(3000);
        assertEquals(R.drawable.rightans, resId(round.get(0).getDrawable()));
        assertEquals(text(R.id.tv1), speech.getLastSpokenText());
        idle(1000);
        assertEquals("Question :3/20 ", text(R.id.question));
    }

    private AlertDialog playToTheEnd() {
        // Round 1 is lost, rounds 2 to 20 are won.
        List<ImageView> first = rightThenWrong();
        tap(first.get(1));
        tap(first.get(2));
        idle(4000);
        // Each win waits the full 4000 ms, so the next round is on screen before its choices are
        // read.
        for (int round = 2; round <= 20; round++) {
            tap(rightThenWrong().get(0));
            idle(4000);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("CONGRATULATIONS", shadowOf(dialog).getTitle().toString());
        assertEquals("your score is 19 out of 20", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void afterTwentyRoundsReplayStartsANewGame() {
        playToTheEnd().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Replay starts a new instance of this same level and finishes the current one.
        assertEquals(Level_3.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level.isFinishing());
    }

    @Test
    public void afterTwentyRoundsExitShowsAnInterstitialAndOpensTheMenu() {
        playToTheEnd().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(Levels_Activity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level.isFinishing());
        // Exit logs exactly one interstitial request as well as opening the menu.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void backYesOpensTheMenuAndItsInterstitialIsShownOnceLoaded() {
        level.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Queued main-thread work runs one item at a time, so the state is caught right when the
        // menu is started, before anything queued after it has run.
        while (shadowOf(level).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(Levels_Activity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level.isFinishing());
        // No interstitial is logged when the menu starts; one entry appears only after the
        // remaining queued work runs.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        idle(0);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    @Config(qualifiers = "w800dp-h444dp-mdpi")
    public void an800x444DisplayGetsTheFunbookLayout() {
        // At mdpi, 150 pixels is also 150 dp, the width each choice gets in the layout for this
        // screen size.
        assertEquals(150, choices[0].getLayoutParams().width);
    }
}
