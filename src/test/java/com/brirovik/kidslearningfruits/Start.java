/*
 * Launches the app's launcher activity under Robolectric and advances the main looper so the
 * splash can start its next screen. It then builds that screen and prints the text it shows. start
 * fixes the order: the started intent exists only after the looper is idled. print walks the view
 * tree.
 */
package com.brirovik.kidslearningfruits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a launcher does, lets the splash run and prints the screen
 * it opens. Not part of the test suite: run it with mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest declares as the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Launching " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Six simulated seconds let delayed posts from the splash run; a longer splash delay would
        // leave no recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Robolectric records startActivity calls instead of launching them, so the opened screen
        // is built here from that intent.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + screen.getClass().getSimpleName() + ", showing:");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown also checks every ancestor's visibility, so text in hidden branches is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        // Recursion is depth-first in child index order, so printed text follows layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
