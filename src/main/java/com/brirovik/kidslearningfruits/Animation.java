/*
 * Shows a two-frame logo animation as a landscape splash screen, then opens Levels_Activity and
 * finishes itself. onCreate picks one of two nearly identical setup methods from the display
 * metrics. Each method builds a one-shot AnimationDrawable, starts it once the ImageView can run
 * it, and arms a six-second CountDownTimer whose onFinish performs the hand-off. The animation and
 * timer_animation fields are shared with onUserLeaveHint and onDestroy, which stop and cancel them
 * so the hand-off does not fire after the user leaves.
 */
package com.brirovik.kidslearningfruits;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Animation extends Activity {


    /**
     * Set by either animate method; onUserLeaveHint and onDestroy call stop on it, so both rely on
     * launchGame having run first.
     */
    public AnimationDrawable animation;
    int counter=0;
    RelativeLayout relativeLayout;
    DisplayMetrics displayMetrics;
    CountDownTimer timer_animation;

    ImageView cast_view_anim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_logo);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        launchGame();
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
    }

    private void launchGame() {

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // An exact 800 by 444 pixel display takes the large path even if its density is 120 or
        // 240. Any other size with density 120 or 240 takes the small path, and everything else
        // takes the large one.
        if((displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444))
        {
            animateCastBheemLarge();
        }
        else if(displayMetrics.densityDpi == 120 || displayMetrics.densityDpi ==240)
        {
            animateCastBheemSmall();
        }
        else
        {
            animateCastBheemLarge();
        }



    }
    class Starter implements Runnable {
        @Override
        public void run() {
            // Run through View.post so start is called on the UI thread after the view is
            // attached, because starting an AnimationDrawable directly in onCreate may not play
            // it.
            animation.start();
        }
    }

    public void animateCastBheemLarge() {
        animation = new AnimationDrawable();
        animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_1), 3000);
        animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_1), 3000);
        Starter starter = new Starter();

        cast_view_anim = (ImageView) findViewById(R.id.animation);

        cast_view_anim.setImageDrawable(animation);
        cast_view_anim.post(starter);
        // setOneShot runs before the posted Starter does, so the two frames play once and stop on
        // the last one instead of looping.
        animation.setOneShot(true);
        // The 6000 ms total matches the two 3000 ms frames. onTick is empty, so the interval has
        // no visible effect and only onFinish matters.
        timer_animation = new CountDownTimer(6000,3000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cast_view_anim.setVisibility(View.INVISIBLE);
                animation.stop();
                Intent intent = new Intent(Animation.this, Levels_Activity.class);
                startActivity(intent);
                // Clears drawable callbacks and empties the layout before finish; onDestroy
                // repeats the same walk.
                unbindDrawables(findViewById(R.id.relativeLayout1));
                finish();
            }
        }.start();
    }

    public void animateCastBheemSmall() {
        animation = new AnimationDrawable();
        animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_1), 3000);
        animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_1), 3000);
        Starter starter = new Starter();

        cast_view_anim = (ImageView) findViewById(R.id.animation);

        cast_view_anim.setImageDrawable(animation);
        cast_view_anim.post(starter);
        animation.setOneShot(true);
        // Same 6000 ms total as the large path; the 1500 ms interval only changes how often the
        // empty onTick runs.
        timer_animation = new CountDownTimer(6000,1500) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cast_view_anim.setVisibility(View.INVISIBLE);
                animation.stop();
                Intent intent = new Intent(Animation.this, Levels_Activity.class);
                startActivity(intent);
                unbindDrawables(findViewById(R.id.relativeLayout1));
                finish();
            }
        }.start();
    }




    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        {
            // Cancelling keeps onFinish from opening Levels_Activity after the user has pressed
            // Home or switched away.
            if(timer_animation!= null) {
                timer_animation.cancel();
            }

        }
        animation.stop();
        finish();

    }
    /**
     * Depth-first walk: clears the callback of the view's own background, recurses into every
     * child, then empties each ViewGroup after its children are handled. For a layout holding one
     * ImageView, the layout's background is cleared first, then the ImageView's, and then the
     * layout's children are removed.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        animation.stop();
        if(timer_animation!= null)
        {
            timer_animation.cancel();
        }
        unbindDrawables(findViewById(R.id.relativeLayout1));
    }






}
