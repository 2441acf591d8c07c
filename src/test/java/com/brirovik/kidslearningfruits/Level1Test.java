/*
 * Opens the fruit walk-through from the menu and checks each step's name, picture and spoken word.
 * It also checks that Prev and Next hide at the two ends, and that the back dialog either returns
 * to the menu or stays. The helpers read state back through Robolectric shadows of the views and
 * of the latest speech engine.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class Level1Test {

    /**
     * The level is started with the intent the menu's first button actually sends, so the
     * menu-to-level hand-off is covered as well.
     */
    private Level_1 openFromMenu() {
        Levels_Activity menu = Robolectric.buildActivity(Levels_Activity.class).setup().get();
        menu.findViewById(R.id.button01).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(Level_1.class, intent).setup().get();
    }

    private static String spoken() {
        // Reads the most recently created speech engine, so it must be called after the level
        // under test is built.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static void assertShows(Level_1 level, String name, int picture) {
        assertEquals(name, ((TextView) level.findViewById(R.id.tv1)).getText().toString());
        assertEquals(name, spoken());
        // The picture is checked by the resource id its drawable was created from, since the view
        // holds only a decoded Drawable.
        assertEquals(picture, shadowOf(((ImageView) level.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stepsThroughTheFruitsAndBackReturnsToTheMenu() {
        Level_1 level = openFromMenu();
        Button prev = level.findViewById(R.id.button_of_prev);
        Button next = level.findViewById(R.id.button_of_next);
        assertShows(level, "Apple", R.drawable.apple);
        assertEquals(View.INVISIBLE, prev.getVisibility());

        // Two taps from index 0 land on index 2, Blueberry, and one Prev tap goes back to index 1,
        // Banana.
        next.performClick();
        next.performClick();
        assertShows(level, "Blueberry", R.drawable.blueberry);
        prev.performClick();
        assertShows(level, "Banana", R.drawable.banana);

        level.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click is handled through the main looper, so the looper is drained before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Levels_Activity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level.isFinishing());
    }

    @Test
    public void nextIsHiddenOnTheLastFruitAndNoStays() {
        Level_1 level = openFromMenu();
        Button next = level.findViewById(R.id.button_of_next);
        // Nineteen taps move from index 0 to index 19, the last of the twenty fruits, and Next
        // must still be visible before each tap.
        for (int i = 1; i < 20; i++) {
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
        }
        assertShows(level, "Plum", R.drawable.plum);
        assertEquals(View.INVISIBLE, next.getVisibility());

        level.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(level.isFinishing());
        level.onDestroy();
        // onDestroy must shut the engine down, which the shadow records.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }
}
