package com.brirovik.kidslearningfruits;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the points granted by video and interstitial ads in the app's SharedPreferences.
 */
public class Storage {

    private static final String PREFS = "storage";
    private static final String VIDEO_POINTS = "video_points";

    /**
     * Adds the granted points to the total kept so far.
     */
    public static void storeVideoPoints(Context context, float points) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putFloat(VIDEO_POINTS, prefs.getFloat(VIDEO_POINTS, 0) + points).apply();
    }

    /**
     * Returns the total points kept, 0 when none were granted.
     */
    public static float getVideoPoints(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(VIDEO_POINTS, 0);
    }
}
