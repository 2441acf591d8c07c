/*
 * Checks the menu screen. Each of its three level buttons starts the matching level and finishes
 * the menu, and the first analytics event names the main page. The back key asks before exiting:
 * No stays on the menu and Yes finishes it.
 */
package com.brirovik.kidslearningfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachLevelButtonOpensItsLevelAndFinishesTheMenu() {
        int[] buttons = {R.id.button01, R.id.button02, R.id.button03};
        Class<?>[] levels = {Level_1.class, Level_2.class, Level_3.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new menu is built on each pass because the one before finished after its click.
            Levels_Activity menu = Robolectric.buildActivity(Levels_Activity.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            assertEquals(levels[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
        // Reads the first line Firebase Analytics logged during this test, which is expected to be
        // the menu's page event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("item_name=MainPage"));
    }

    @Test
    public void backAsksToExitNoStaysYesFinishes() {
        Levels_Activity menu = Robolectric.buildActivity(Levels_Activity.class).setup().get();
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog clicks are delivered through the main looper, so the looper is drained before the
        // finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
