/*
 * Runs a landscape lesson of fourteen fruit-word steps, numbered by count from 1 to 14. Each step
 * shows a still picture, speaks the word, and then plays a looping frame animation with music.
 * onCreate picks a layout, sets up text-to-speech and calls playButton, which starts step 1 and
 * installs the Next and Prev listeners. Each tap moves count and wordIndex by one and calls the
 * animateCast method for the new step. Each animateCast method starts three CountDownTimers that
 * share the animation, player and button fields, and both buttons stay locked until the ten-second
 * timer ends. onUserLeaveHint cancels a running step, onResume replays it, onDestroy releases
 * everything, and an interstitial ad is requested after the last step and on exit.
 */
package com.brirovik.kidslearningfruits;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Its fields are shared by the click listeners, the timer callbacks and the lifecycle methods. The
 * listeners and timers are created on the main thread and run there, so these fields are read and
 * written without locking.
 */
public class Level_2 extends Activity {

	/**
	 * This activity itself, set in onCreate. It is read only by the video ad callbacks at the
	 * bottom, and all but the caching-completed one return at once while it is null.
	 */
	private Level_2 activity;
	/**
	 * iv1 shows each step's still picture and then its frame animation. In this class
	 * animation_image is only ever cleared, at the start of each step, and passed to
	 * unbindDrawables.
	 */
	ImageView iv1,animation_image;
	/**
	 * This is set to an empty drawable in onCreate, so the stop() calls in each step's ten-second
	 * finish and in onDestroy always have an object. Each step then replaces it with its own loop
	 * one second in.
	 */
	public AnimationDrawable animation;
    
    /**
     * Every speak call reads this view's text at tick time, so the word must be set here before a
     * step's first tick runs.
     */
    TextView tv1;
    TextToSpeech tts;
    FirebaseAnalytics firebaseAnalytics;
	/**
	 * Only the latest step's timers are held. timer_animation1 shows the still and speaks, then
	 * swaps in the animation at 1 s. music_timer starts the music at 1 s. timer_animation locks
	 * the buttons and ends the step at 10 s. A new step starts only from a button tap, and both
	 * buttons stay unclickable until the old timer_animation has finished, so by then no earlier
	 * timer is still running.
	 */
	CountDownTimer music_timer,timer_animation,timer_animation1;
	/**
	 * At most one player exists at a time. It is created about 1 s into a step and released and
	 * nulled at the 10 s mark, or when the user leaves, all while the buttons are locked.
	 */
	MediaPlayer player;
	/**
	 * Set when the user leaves before a step's ten seconds are up; onResume then plays that step
	 * again from its start.
	 */
	boolean stepCutShort;
	/**
	 * Locking uses setClickable and showing uses setVisibility, and the steps set both. A hidden
	 * button that is clickable still cannot be tapped by the user.
	 */
	Button prev,next;
	RelativeLayout relativeLayout;
	/**
	 * Each interstitialAd call replaces this with a new ad object and a new request.
	 */
	private InterstitialAd interstitial;
	/**
	 * This is read only once, in onCreate, to choose between the two layouts.
	 */
	DisplayMetrics displayMetrics;
    /**
     * This is the index into fruitNames of the word on screen. After every Next or Prev step it
     * equals count. For example, three taps of Next leave count and wordIndex both at 4, showing
     * " Grape".
     */
    int wordIndex = 0;
    /**
     * This is the current step number, from 1 to 14. The Next listener adds one before its switch
     * and the Prev listener subtracts one before its switch, so each switch sees the new step.
     */
    int count=1;
	 /**
	  * Entries 0 and 1 are both Apple so that fruitNames[count] is always the word for step count.
	  * The first screen shows entry 0 and then moves wordIndex to 1. The last index is 14 (Lychee),
	  * matching case 14. Leading spaces are part of the text that is shown and spoken.
	  */
	 String[] fruitNames = new String[]{

	 	    "  Apple",
		    "  Apple",
		    " Banana",
		    "Blueberry",
		    " Grape",
		    " Kiwi",
		    " Mango",
		    "  Orange",
		    " Papaya",
		    " Strawberry",
		    " Watermelon",
		    "Jackfruit",
		    "Fig",
		    "Cherry",
		    "Lychee",


		};

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 // activity is assigned right after super.onCreate, before any ad callback can read it.
		 super.onCreate(savedInstanceState);
		 activity = this;
		 // Every layout below is built for landscape, which is requested before setContentView.
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		 //Obtain the FirebaseAnalytics instance
		 firebaseAnalytics = FirebaseAnalytics.getInstance(this);

		 //LogEvent
		 final Bundle bundle = new Bundle();
		 // One SELECT_CONTENT event with these three fixed values is logged each time the activity
		 // is created, including re-creation.
		 bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "LearnFruitsWithBheem");
		 bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Level2");
		 bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		 firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		 // This takes the default display's pixel size at creation time, in whatever orientation
		 // the display reports at that moment.
		 displayMetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		 // Only an exact size of 800 by 444 pixels gets funbook_level2, and any other size gets
		 // level_2. Both layouts must define every id looked up below, or the calls on those views
		 // fail.
		 if (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444) {

			 setContentView(R.layout.funbook_level2);
		 } else {
			 setContentView(R.layout.level_2);
		 }
		 relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
	        iv1 = (ImageView) findViewById(R.id.imageView1);
		 animation_image = (ImageView) findViewById(R.id.animation_image);
	       tv1=(TextView) findViewById(R.id.tv1);
	        prev=(Button)findViewById(R.id.button_of_prev);
	        // The buttons are first set to GONE and then to INVISIBLE a few lines down, so they
	        // keep their layout space while hidden.
	        prev.setVisibility(View.GONE);
	        next=(Button)findViewById(R.id.button_of_next);
	        next.setVisibility(View.GONE);
		 // See the note on the animation field for why it starts as an empty drawable.
		 animation = new AnimationDrawable();
	        iv1.setVisibility(View.INVISIBLE);
	        prev.setVisibility(View.INVISIBLE);
	        next.setVisibility(View.INVISIBLE);
	        tv1.setVisibility(View.INVISIBLE);
	        // The engine is built on the application context and is stopped and shut down in
	        // onDestroy. It is ready only after the first step's first tick, so the word on screen
	        // is spoken again once it is.
	        tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
	            @Override
	            public void onInit(int status) {
	                tts.setLanguage(Locale.US);
	                tts.speak(tv1.getText().toString(), -1, null);
	            }
	        });
		 // playButton only starts the first step's timers. Their first tick is posted to the main
		 // looper and runs after onCreate returns.
		 playButton();
	     // These visibility lines run before that first tick. The tick then hides Next again until
	     // the step's ten seconds end.
	     iv1.setVisibility(View.VISIBLE);
	     prev.setVisibility(View.INVISIBLE);
	     next.setVisibility(View.VISIBLE);

	    }
	/**
	 * Starts step 1 and installs the two button listeners. It is called once from onCreate, and
	 * the listeners then stay for the life of the activity.
	 */
	private void playButton()
	{
		// This is true only on the first call. It shows fruitNames[0] and then moves wordIndex to 1 so it
		// lines up with count.
		if(count==1) {
			animateCastA();
			// Both buttons are made clickable here, but the first tick of animateCastA sets both
			// back to unclickable.
			prev.setClickable(true);
			next.setClickable(true);
			// The text is set right after the timers start. Their tick is posted to the main
			// looper, so it runs later and speaks this word.
			tv1.setText(fruitNames[wordIndex]);
			next.setVisibility(View.INVISIBLE);
			prev.setVisibility(View.INVISIBLE);
			wordIndex++;
		}

		next.setOnClickListener(new View.OnClickListener() {

			@Override
		    public void onClick(View v) {
			// count must change before nextButton, because its switch picks the step from count.
			// For example, a tap at count 3 makes it 4 and runs case 4.
			count++;
				nextButton();
				// This runs after the new step has started. Both views are ImageViews, so it only
				// clears their background callbacks and leaves the drawables just set.
				unbindDrawables(findViewById(R.id.imageView1));
				unbindDrawables(findViewById(R.id.animation_image));
			}
			// Case n plays animation n and shows fruitNames[n]. Every case keeps the same order: start
			// the timers, lock both buttons, step wordIndex, set the text, hide both buttons.
			private void nextButton() {
				// No case matches a count outside 1 to 14, so count would change while wordIndex
				// and the screen stay the same. Next is hidden when step 14 ends, so Next cannot
				// reach 15.
				switch (count) {
					case 1:
						animateCastA();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						// This is the same step as the text set below in every case. For example,
						// at count 4 wordIndex goes from 3 to 4 and the text becomes " Grape".
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					// For steps 2 to 13 the step's end shows both buttons. Only step 1
					// (animateCastA) and step 14 (animateCastL) end with one of them hidden.
					case 2:
						animateCastB();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 3:
						animateCastB1();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 4:
						animateCastG();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 5:
						animateCastK();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 6:
						animateCastM();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 7:
						animateCastO();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 8:
						animateCastP1();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 9:
						animateCastS();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 10:
						animateCastW();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 11:
						animateCastJ();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 12:
						animateCastF();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 13:
						animateCastC();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					// This is the last step. animateCastL's finish requests an interstitial ad and
					// leaves Next hidden, so only Prev can be used after it.
					case 14:
						animateCastL();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex++;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
				}
			}
		});
		  prev.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The matching case below hides both buttons again in the same click, so they stay
				// hidden until the new step's ten seconds end.
				prev.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				// From count 2 this reaches case 1 and shows fruitNames[1], the second Apple entry. Prev
				// stays hidden on that step, so count does not drop to 0 through the UI.
				count--;
				// wordIndex still holds the old step here. The case below lowers it and sets the
				// text again before the step's first tick reads it.
				tv1.setText(fruitNames[wordIndex]);
				previousButton();
				unbindDrawables(findViewById(R.id.imageView1));
				unbindDrawables(findViewById(R.id.animation_image));
			}

			private void previousButton() {
				// For example, at count 5 a tap makes count 4, runs animateCastG, and lowers
				// wordIndex from 5 to 4, showing " Grape".
				switch (count) {
					case 1:
						animateCastA();
						prev.setClickable(false);
						next.setClickable(false);
						// For example, from count 2 wordIndex goes from 2 to 1 and the text
						// becomes fruitNames[1], "  Apple". That step's end leaves Prev hidden.
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 2:
						animateCastB();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 3:
						animateCastB1();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 4:
						animateCastG();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 5:
						animateCastK();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 6:
						animateCastM();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 7:
						animateCastO();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 8:
						animateCastP1();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 9:
						animateCastS();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 10:
						animateCastW();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 11:
						animateCastJ();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 12:
						animateCastF();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 13:
						animateCastC();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;
					case 14:
						animateCastL();
						prev.setClickable(false);
						next.setClickable(false);
						wordIndex--;
						tv1.setText(fruitNames[wordIndex]);
						next.setVisibility(View.INVISIBLE);
						prev.setVisibility(View.INVISIBLE);
						break;

				}
			}
		  });
	}

	/**
	 * This reads the animation field when it runs, not when it is posted. Whatever drawable the
	 * field holds at that moment is the one that starts.
	 */
	class Starter implements Runnable {
		public void run() {
			animation.start();
		}
	     }

	//====================================================ADMOB===============================================
	private void interstitialAd() {
		// A new ad object and request are built on every call, so each call causes its own load.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The ad is shown from onAdLoaded, so the show waits until the load finishes.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}
	public void displayInterstitial() {
		// Calling this before the ad has loaded does nothing, because of the isLoaded check.
		if (interstitial.isLoaded()) {
			interstitial.show();

		}

	}
	  //**************   Letter  A   ********************//
	    private void animateCastA() {
	    	// Both views are cleared before the timers start, so no picture or animation from the
	    	// previous step stays on screen during the first tick.
	    	iv1.setImageDrawable(null);
	    	 animation_image.setImageDrawable(null);
	            // With a 1000 ms length and a 600 ms interval, the first tick comes right after
	            // start. The finish comes at about 1 s and swaps the still picture for the
	            // animation.
	            timer_animation1= new CountDownTimer(1000, 600) {
	                public void onTick(long millisUntilFinished){
						// The buttons are locked on every tick as well as by timer_animation, so
						// the step cannot be left during its first second.
						prev.setClickable(false);
						next.setClickable(false);
						tv1.setVisibility(View.VISIBLE);
						tts.speak(tv1.getText().toString(), -1, null);
		                iv1.setImageResource(R.drawable.apple_1);
						// On step 1, Next is hidden on each tick. This also hides it again after
						// onCreate made it visible.
						next.setVisibility(View.INVISIBLE);
		                }


	                public void onFinish(){
	                	iv1.setImageDrawable(null);
	                	// There are eight frames of 150 ms each, so one loop lasts 1.2 s. That
	                	// gives about 7.5 loops in the roughly 9 s before timer_animation ends the
	                	// step.
	                	animation=new AnimationDrawable();
	                	animation.addFrame(getResources().getDrawable(R.drawable.a_2),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_3),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_4),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_5),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_6),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_7),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_8),150);
	        			animation.addFrame(getResources().getDrawable(R.drawable.a_9),150);
	        			iv1.setImageDrawable(animation);
	        			// post runs Starter later on the main thread. setOneShot(false) on the
	        			// next line therefore takes effect before the animation starts.
	        			iv1.post(new Starter());
	        			animation.setOneShot(false);
	                    tv1.setVisibility(View.VISIBLE);
						next.setVisibility(View.INVISIBLE);
	                }
	            }.start();

	            // The only work is in onFinish, which creates the step's looping player about 1 s
	            // in. That player is the one held in the player field.
	            music_timer = new CountDownTimer( 1000, 600 ) {

	                  public void onTick( long l ) { }

	                  public void onFinish() {
	                      player = MediaPlayer.create(Level_2.this, R.raw.balisng);
	                      player.setLooping(true);
	                      player.start();
	                  }

	              }.start();
	            // This timer runs for 10 s and ticks every 800 ms. Each tick locks both buttons
	            // again, so any setClickable(true) made during the step is undone within 0.8 s.
	            timer_animation = new CountDownTimer( 10000, 800 ) {

	                  public void onTick( long l1 ) {
						  prev.setClickable(false);
						  next.setClickable(false);
					  }
	                  // The step ends in this order: the still picture comes back, the music is
	                  // released, the loop stops, and the buttons are shown and unlocked.
	                  public void onFinish() {
	                      iv1.setImageResource(R.drawable.apple_1);
	                      // The player can be null if it was already released and nulled by
	                      // onUserLeaveHint or onDestroy.
	                      if (player != null) {
	                          player.release();
	                          player = null;
	                      }
	                	  animation.stop();
	                      iv1.setClickable(false);
	                      // Only Next is shown at the end of step 1. Prev stays hidden, so count
	                      // cannot drop below 1 from here.
	                      next.setVisibility(View.VISIBLE);
	                      tv1.setVisibility(View.VISIBLE);
						  prev.setClickable(true);
						  next.setClickable(true);
	                  }

	              }.start();

	    }

	//**************   Letter  B   *******************//
	    private void animateCastB() {

	    	iv1.setImageDrawable(null);
	    	animation_image.setImageDrawable(null);
	    	// This follows the same three-timer pattern as animateCastA, with banana_1 as the
	    	// still picture. One difference is that this tick leaves Next's visibility alone.
	    	timer_animation1 = new CountDownTimer( 1000,600 ) {
	      		public void onTick(long millisUntilFinished) {
					prev.setClickable(false);
					next.setClickable(false);
	      			tv1.setVisibility(View.VISIBLE);
	      			tts.speak(tv1.getText().toString(), -1, null);
	      			iv1.setImageResource(R.drawable.banana_1);
	      		}
	      		public void onFinish() {
	      			iv1.setImageDrawable(null);
	      			// There are eight frames of 150 ms each, so one loop lasts 1.2 s.
	      			animation=new AnimationDrawable();
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_1),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_2),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_3),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_4),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_5),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_6),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_7),150);
	      			animation.addFrame(getResources().getDrawable(R.drawable.b_8),150);
	      			iv1.setImageDrawable(animation);
	      			iv1.post(new Starter());
	      			animation.setOneShot(false);
	      			tv1.setVisibility(View.VISIBLE);

	      		}
	      	}.start();

	            music_timer = new CountDownTimer( 1000, 600 ) {

	                  public void onTick( long l ) { }

	                  public void onFinish() {
	                      // This step loops R.raw.krishnasng from about 1 s until the 10 s finish.
	                      player = MediaPlayer.create(Level_2.this, R.raw.krishnasng);
	                      player.setLooping(true);
	                      player.start();
	                  }

	              }.start();
	            timer_animation = new CountDownTimer( 10000, 800 ) {

	                  public void onTick( long l1 ) {
						  prev.setClickable(false);
						  next.setClickable(false);
					  }
	                  public void onFinish() {

	                      iv1.setImageResource(R.drawable.banana_1);
	                      if (player != null) {
	                          player.release();
	                          player = null;
	                      }
	                	  animation.stop();
	                      iv1.setClickable(false);
	                      // Unlike step 1, both buttons are shown when this step ends.
	                      prev.setVisibility(View.VISIBLE);
	                      next.setVisibility(View.VISIBLE);
	                      tv1.setVisibility(View.VISIBLE);
						  prev.setClickable(true);
						  next.setClickable(true);


	                  }

	              }.start();
	    }

	//**************   Letter  B   *******************//
	    private void animateCastB1() {

	    	iv1.setImageDrawable(null);
	    	animation_image.setImageDrawable(null);
	    	// This uses the same timer pattern, with blueberry_1 as the still picture and
	    	// R.raw.jangersngtempo as the music.
	    	timer_animation1 = new CountDownTimer( 1000, 600 ) {
	    		public void onTick(long millisUntilFinished) {
					prev.setClickable(false);
					next.setClickable(false);
					tv1.setVisibility(View.VISIBLE);
					tts.speak(tv1.getText().toString(), -1, null);
					iv1.setImageResource(R.drawable.blueberry_1);
				}
				public void onFinish() {
					iv1.setImageDrawable(null);
					animation=new AnimationDrawable();
					// There are eight frames of 100 ms each, so one loop lasts 800 ms, the
					// shortest loop in this class.
					animation.addFrame(getResources().getDrawable(R.drawable.b_b1),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b2),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b3),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b4),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b5),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b6),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b7),100);
					animation.addFrame(getResources().getDrawable(R.drawable.b_b8),100);

						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
					tv1.setVisibility(View.VISIBLE);

				}
    		}.start();

            music_timer = new CountDownTimer( 1000, 600 ) {

            	public void onTick( long l ) {  }

            	public void onFinish() {
            		player = MediaPlayer.create(Level_2.this, R.raw.jangersngtempo);
            		player.setLooping(true);
            		player.start();
            	}
            }.start();
            timer_animation = new CountDownTimer( 10000, 800 ) {

            	public void onTick( long l1 ) {
					prev.setClickable(false);
					next.setClickable(false);
				}
            	public void onFinish() {
            		iv1.setImageResource(R.drawable.blueberry_1);

            		if (player != null) {
            			player.release();
            			player = null;
            		}
            		animation.stop();
            		iv1.setClickable(false);
            		prev.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
					prev.setClickable(true);
					next.setClickable(true);


            	}

            }.start();
	    }

	  //**************   Letter  G   *******************//
	    private void animateCastG() {

	    	iv1.setImageDrawable(null);
	    	animation_image.setImageDrawable(null);
	    	// This uses the same timer pattern, with grape_1 as the still picture and
	    	// R.raw.eternalsng as the music.
	    	timer_animation1 = new CountDownTimer( 1000, 600 ) {
	    		public void onTick(long millisUntilFinished) {
					prev.setClickable(false);
					next.setClickable(false);
					tv1.setVisibility(View.VISIBLE);
					tts.speak(tv1.getText().toString(), -1, null);
					iv1.setImageResource(R.drawable.grape_1);
		  		}
				public void onFinish() {
		  			// This finish does not clear iv1 first. setImageDrawable(animation) below
		  			// replaces the still picture anyway.
		  			animation=new AnimationDrawable();
			  		animation=new AnimationDrawable();
					// There are nine frames of 200 ms each, so one loop lasts 1.8 s.
					animation.addFrame(getResources().getDrawable(R.drawable.g_1),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_3),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_4),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_5),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_6),200);
		  			animation.addFrame(getResources().getDrawable(R.drawable.g_7),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_8),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_9),200);
					animation.addFrame(getResources().getDrawable(R.drawable.g_10),200);

					iv1.setImageDrawable(animation);
		  			iv1.post(new Starter());
					animation.setOneShot(false);
					tv1.setVisibility(View.VISIBLE);

				}
	  		}.start();

	            music_timer = new CountDownTimer( 1000, 600 ) {

	                  public void onTick( long l ) { }

	                  public void onFinish() {
	                      player = MediaPlayer.create(Level_2.this, R.raw.eternalsng);
	                      player.setLooping(true);
	                      player.start();
	                  }
	              }.start();
	            timer_animation = new CountDownTimer( 10000, 800 ) {

	                  public void onTick( long l1 ) {
						  prev.setClickable(false);
						  next.setClickable(false);
					  }
	                  public void onFinish() {
	                      iv1.setImageResource(R.drawable.grape_1);
	                      if (player != null) {
	                          player.release();
	                          player = null;
	                      }
	                	  animation.stop();
	                      iv1.setClickable(false);
	                      prev.setVisibility(View.VISIBLE);
	                      next.setVisibility(View.VISIBLE);
	                      tv1.setVisibility(View.VISIBLE);
						  prev.setClickable(true);
						  next.setClickable(true);

	                  }

	              }.start();
	    }

		//**************   Letter  K   *******************//
		private void animateCastK() {

			iv1.setImageDrawable(null);
			animation_image.setImageDrawable(null);
			// This uses the same timer pattern, with kiwi_1 as the still picture and
			// R.raw.mightyrajusng as the music.
			timer_animation1 = new CountDownTimer( 1000, 600 ) {
				public void onTick(long millisUntilFinished) {
					prev.setClickable(false);
					next.setClickable(false);
					tv1.setVisibility(View.VISIBLE);
					tts.speak(tv1.getText().toString(), -1, null);
					iv1.setImageResource(R.drawable.kiwi_1);
				}
				public void onFinish() {
					animation=new AnimationDrawable();
					// Seven frames of 200 ms plus a last frame of 250 ms make one 1650 ms loop, so
					// the final frame is held a little longer.
					animation.addFrame(getResources().getDrawable(R.drawable.k_1),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_2),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_4),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_5),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_7),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_8),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_10),200);
					animation.addFrame(getResources().getDrawable(R.drawable.k_11),250);

					iv1.setImageDrawable(animation);
					iv1.post(new Starter());
					animation.setOneShot(false);
					tv1.setVisibility(View.VISIBLE);

				}
			}.start();

			music_timer = new CountDownTimer( 1000, 600 ) {

				public void onTick( long l ) {  }

				public void onFinish() {
					player = MediaPlayer.create(Level_2.this, R.raw.mightyrajusng);
					player.setLooping(true);
					player.start();
				}
			}.start();
			timer_animation = new CountDownTimer( 10000, 800 ) {

				public void onTick( long l1 ) {
					prev.setClickable(false);
					next.setClickable(false);
				}
				public void onFinish() {
					iv1.setImageResource(R.drawable.kiwi_1);

					if (player != null) {
						player.release();
						player = null;
					}
					animation.stop();
					iv1.setClickable(false);
					prev.setVisibility(View.VISIBLE);
					next.setVisibility(View.VISIBLE);
					tv1.setVisibility(View.VISIBLE);
					prev.setClickable(true);
					next.setClickable(true);

				}

			}.start();
		}

		  //**************   Letter  M   *******************//
		    private void animateCastM() {

		    	iv1.setImageDrawable(null);
		    	 animation_image.setImageDrawable(null);
		    	// This uses the same timer pattern, with mango_1 as the still picture. It reuses
		    	// R.raw.balisng, the same music as step 1.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
						tv1.setVisibility(View.VISIBLE);
						tts.speak(tv1.getText().toString(), -1, null);
						iv1.setImageResource(R.drawable.mango_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
						animation=new AnimationDrawable();
						// There are eight frames of 250 ms each, so one loop lasts 2 s.
						animation.addFrame(getResources().getDrawable(R.drawable.m_3),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_4),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_5),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_6),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_7),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_8),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_9),250);
						animation.addFrame(getResources().getDrawable(R.drawable.m_10),250);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		                  public void onTick( long l ) { }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.balisng);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {

		                      iv1.setImageResource(R.drawable.mango_1);
		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		  //**************   Letter  O   *******************//
		    private void animateCastO() {
		    	iv1.setImageDrawable(null);
		    	 animation_image.setImageDrawable(null);
		    	// This uses the same timer pattern, with orange_1 as the still picture and
		    	// R.raw.eternalsng as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
						tv1.setVisibility(View.VISIBLE);
						tts.speak(tv1.getText().toString(), -1, null);
						iv1.setImageResource(R.drawable.orange_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
						animation=new AnimationDrawable();
						// There are seven frames of 200 ms each, so one loop lasts 1.4 s.
						animation.addFrame(getResources().getDrawable(R.drawable.o_1),200);
						animation.addFrame(getResources().getDrawable(R.drawable.o_3),200);
						animation.addFrame(getResources().getDrawable(R.drawable.o_4),200);
						animation.addFrame(getResources().getDrawable(R.drawable.o_5),200);
						animation.addFrame(getResources().getDrawable(R.drawable.o_6),200);
						animation.addFrame(getResources().getDrawable(R.drawable.o_7),200);
						animation.addFrame(getResources().getDrawable(R.drawable.o_8),200);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		            	public void onTick( long l ) {
		                  }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.eternalsng);
		                      player.setLooping(true);
		                      player.start();
		                  }

		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {
		                      iv1.setImageResource(R.drawable.orange_1);
		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		  //**************   Letter  P   *******************//
		    private void animateCastP1() {

		    	iv1.setImageDrawable(null);
		    	 animation_image.setImageDrawable(null);
		    	// This uses the same timer pattern, with papaya_1 as the still picture and
		    	// R.raw.jangersngtempo as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.papaya_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
						animation=new AnimationDrawable();
						// There are eight frames of 150 ms each, so one loop lasts 1.2 s.
						animation.addFrame(getResources().getDrawable(R.drawable.p1_1),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_2),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_3),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_4),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_5),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_6),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_7),150);
						animation.addFrame(getResources().getDrawable(R.drawable.p1_8),150);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		            	public void onTick( long l ) {
		                  }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.jangersngtempo);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {
		                      iv1.setImageResource(R.drawable.papaya_1);
		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		    //**************   Letter  S   *******************//
		    private void animateCastS() {

		    	iv1.setImageDrawable(null);
		    	animation_image.setImageDrawable(null);

		    	// This uses the same timer pattern, with strawberry_1 as the still picture and
		    	// R.raw.mightyrajusng as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.strawberry_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
			    		animation=new AnimationDrawable();
			    		// There are seven frames of 250 ms each, so one loop lasts 1.75 s.
			    		animation.addFrame(getResources().getDrawable(R.drawable.s_3),250);
			    		animation.addFrame(getResources().getDrawable(R.drawable.s_4),250);
						animation.addFrame(getResources().getDrawable(R.drawable.s_5),250);
						animation.addFrame(getResources().getDrawable(R.drawable.s_6),250);
			    		animation.addFrame(getResources().getDrawable(R.drawable.s_7),250);
			    		animation.addFrame(getResources().getDrawable(R.drawable.s_8),250);
			    		animation.addFrame(getResources().getDrawable(R.drawable.s_9),250);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		                  public void onTick( long l ) { }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.mightyrajusng);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {
		                      iv1.setImageResource(R.drawable.strawberry_1);

		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		    //**************   Letter  W   *******************//
		    private void animateCastW() {

		    	iv1.setImageDrawable(null);
		    	animation_image.setImageDrawable(null);
		    	// This uses the same timer pattern, with watermelon_1 as the still picture and
		    	// R.raw.krishnasng as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.watermelon_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
			    		animation=new AnimationDrawable();
			    		// There are ten frames of 200 ms each, so one loop lasts 2 s.
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_2),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_3),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_4),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_5),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_6),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_7),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_8),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_9),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_10),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.w_11),200);

						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		                  public void onTick( long l ) { }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.krishnasng);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {

		                      iv1.setImageResource(R.drawable.watermelon_1);

		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		    //**************   Letter  J   *******************//
		    private void animateCastJ() {
		    	iv1.setImageDrawable(null);
		    	animation_image.setImageDrawable(null);

		    	// This uses the same timer pattern, with jack_fruit_1 as the still picture and
		    	// R.raw.balisng as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.jack_fruit_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
			    		animation=new AnimationDrawable();
			    		// There are nine frames of 200 ms each, so one loop lasts 1.8 s.
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_2),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_3),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_4),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_5),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_6),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_7),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_8),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_9),200);
			    		animation.addFrame(getResources().getDrawable(R.drawable.j_11),200);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		                  public void onTick( long l ) { }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.balisng);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {
		                      iv1.setImageResource(R.drawable.jack_fruit_1);

		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		  //**************   Letter  F   *******************//
		    private void animateCastF() {

		    	iv1.setImageDrawable(null);
		    	animation_image.setImageDrawable(null);
		    	// This uses the same timer pattern, with fig_1 as the still picture and
		    	// R.raw.eternalsng as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.fig_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
						animation=new AnimationDrawable();
						// There are nine frames of 200 ms each, so one loop lasts 1.8 s.
						animation.addFrame(getResources().getDrawable(R.drawable.f_1),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_3),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_4),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_5),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_6),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_7),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_8),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_9),200);
						animation.addFrame(getResources().getDrawable(R.drawable.f_10),200);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		                  public void onTick( long l ) { }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.eternalsng);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {
		                      iv1.setImageResource(R.drawable.fig_1);

		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);

		                  }

		              }.start();
		    }

		  //**************   Letter  C   *******************//
		    private void animateCastC() {

		    	iv1.setImageDrawable(null);
		    	animation_image.setImageDrawable(null);
		    	// This uses the same timer pattern, with cherry_1 as the still picture and
		    	// R.raw.jangersngtempo as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.cherry_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);
						animation=new AnimationDrawable();
						// There are eight frames of 250 ms each, so one loop lasts 2 s.
						animation.addFrame(getResources().getDrawable(R.drawable.c_2),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_3),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_4),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_5),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_6),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_7),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_9),250);
						animation.addFrame(getResources().getDrawable(R.drawable.c_10),250);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		            	public void onTick( long l ) {
		                  }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.jangersngtempo);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {
		                      iv1.setImageResource(R.drawable.cherry_1);
		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      next.setVisibility(View.VISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);
		                  }

		              }.start();
		    }

		  //**************   Letter  L   *******************//
		    private void animateCastL() {
		    	iv1.setImageDrawable(null);
		    	animation_image.setImageDrawable(null);
		    	// This is step 14 and fruitNames' last entry. It uses lychee_1 as the still
		    	// picture and R.raw.krishnasng as the music.
		    	timer_animation1 = new CountDownTimer( 1000,600 ) {
		    		public void onTick(long millisUntilFinished) {
						prev.setClickable(false);
						next.setClickable(false);
			    		tv1.setVisibility(View.VISIBLE);
			    		tts.speak(tv1.getText().toString(), -1, null);
			    		iv1.setImageResource(R.drawable.lychee_1);
					}
					public void onFinish() {
						iv1.setImageDrawable(null);

						animation=new AnimationDrawable();
						// There are eight frames of 250 ms each, so one loop lasts 2 s.
						animation.addFrame(getResources().getDrawable(R.drawable.l_2),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_3),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_4),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_5),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_7),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_8),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_9),250);
						animation.addFrame(getResources().getDrawable(R.drawable.l_10),250);
						iv1.setImageDrawable(animation);
						iv1.post(new Starter());
						animation.setOneShot(false);
						tv1.setVisibility(View.VISIBLE);

					}
		    	}.start();

		            music_timer = new CountDownTimer( 1000, 600 ) {

		                  public void onTick( long l ) { }

		                  public void onFinish() {
		                      player = MediaPlayer.create(Level_2.this, R.raw.krishnasng);
		                      player.setLooping(true);
		                      player.start();
		                  }
		              }.start();
		            timer_animation = new CountDownTimer( 10000, 800 ) {

		                  public void onTick( long l1 ) {
							  prev.setClickable(false);
							  next.setClickable(false);
						  }
		                  public void onFinish() {

		                      iv1.setImageResource(R.drawable.lychee_1);
		                      // The ad request starts here, at the end of the last step. The ad
		                      // itself appears only when onAdLoaded fires later.
		                      interstitialAd();
		                      if (player != null) {
		                          player.release();
		                          player = null;
		                      }
		                	  animation.stop();
		                      iv1.setClickable(false);
		                      prev.setVisibility(View.VISIBLE);
		                      // Next stays hidden because no entry follows index 14. Making it
		                      // clickable on the next lines has no effect while it is hidden.
		                      next.setVisibility(View.INVISIBLE);
		                      tv1.setVisibility(View.VISIBLE);
							  prev.setClickable(true);
							  next.setClickable(true);
		                  }

		              }.start();
		    }

		    @Override
		    public void onDestroy() {
		        super.onDestroy();
				// The timers are cancelled before the player is released. Once music_timer is
				// cancelled, its finish cannot create a new player after the release below.
				if (timer_animation1 != null) {
					timer_animation1.cancel();
				}
				if (music_timer != null) {
					music_timer.cancel();
				}

			if (timer_animation != null) {
				timer_animation.cancel();

		        }
		        if (player != null) {
		        player.release();
				player = null;
		        }
				// The animation is stopped only here, not in onUserLeaveHint.
				if (animation != null) {
					animation.stop();
        }
			// The engine is stopped and then shut down, and it is not used after this.
			if (tts!=null) {
				tts.stop();
				tts.shutdown();
			}

		        // This detaches every view in the tree, so views looked up after this point no
		        // longer belong to the layout.
		        unbindDrawables(findViewById(R.id.relativeLayout));

		    }
		    private void unbindDrawables(View view) {
		        // Clearing the background's callback means the drawable no longer holds a
		        // reference back to this view.
		        if (view.getBackground() != null) {
		          view.getBackground().setCallback(null);
		        }
		        if (view instanceof ViewGroup) {
		          // Children are unbound while they are still attached, and removeAllViews runs
		          // only after the loop. Removing inside the loop would shift the indices and skip
		          // children.
		          for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		            unbindDrawables(((ViewGroup) view).getChildAt(i));
		          }
		          ((ViewGroup) view).removeAllViews();
		        }
		    }

		    /**
		     * This is called when the user leaves by choice, such as with Home. The timers are
		     * cancelled and the music released here; the animation is left for onDestroy.
		     */
		    @Override
		    public void onUserLeaveHint() {

		        super.onUserLeaveHint();

				// Cancelling stops any pending tick or finish. A step left within its first second
				// therefore never gets its animation or music.
				if (timer_animation1 !=null) {
						timer_animation1.cancel();
					}
				if (music_timer !=null) {
					music_timer.cancel();
				}
				if (timer_animation != null) {
					timer_animation.cancel();

				}
				// Both buttons are unclickable only while a step runs, so this is read before
				// anything else changes. For example, Home pressed 4 s into a step gives true,
				// while Home pressed after the 10 s finish gives false.
				stepCutShort = !next.isClickable();
				if (player != null) {
					player.release();
					player = null;
				}

		    }

		    @Override
		    protected void onResume() {
		        super.onResume();
		        // The flag is cleared first, so a second resume without a new leave does not
		        // replay the step again.
		        if (stepCutShort) {
		            stepCutShort = false;
		            // The same timer objects start again from their full length. The first tick
		            // puts the still picture and the speech back, and a new player is created at 1
		            // s.
		            timer_animation1.start();
		            music_timer.start();
		            timer_animation.start();
		        }
		    }
			@Override
			public void onBackPressed() {
				// setCancelable(false) means the dialog closes only through Yes or No.
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setMessage("Do you want to exit ?");
				builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// An ad is requested for this activity just before it finishes and opens
						// Levels_Activity.
						interstitialAd();
						Intent intent=new Intent(getApplicationContext(),Levels_Activity.class);
						startActivity(intent);
						finish();
					}
				});
				// No only dismisses the dialog, and the current step keeps running.
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				AlertDialog alertDialog=builder.create();
				alertDialog.show();
			}

			/**
			 * Unlike the other callbacks below, this one does not check activity for null before
			 * posting its toast.
			 */
			public void videoAdCachingCompleted(String placement, boolean flag, final double reward) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Caching Completed ! Ad vc is: " + reward, Toast.LENGTH_LONG).show();
					}
				});
			}

			public void videoAdCachingFailed(String placement, boolean flag, final String errorMessage) {
				// Each of these callbacks does nothing while activity is null. Otherwise it posts
				// its toast to the UI thread, because a toast must be shown from there.
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Download Error " + errorMessage, Toast.LENGTH_LONG).show();
					}
				});
			}

			public void videoAdDisplayed(String placement, boolean flag) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Displayed", Toast.LENGTH_LONG).show();
					}
				});
			}

			public void videoAdFailedToShow(String placement, boolean flag, final String errorMessage) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Show Error " + errorMessage, Toast.LENGTH_LONG).show();
					}
				});
			}

			public void videoAdClosed(String placement, boolean flag) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Closed", Toast.LENGTH_SHORT).show();
					}
				});
			}

			public void videoAdSkipped(String placement, boolean flag) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Skipped", Toast.LENGTH_SHORT).show();
					}
				});
			}

			public void videoAdCompleted(String placement, boolean flag) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Video Ad Completed", Toast.LENGTH_SHORT).show();
					}
				});
			}

			/**
			 * The toast shows the reward as received. Storage.storeVideoPoints is then given the
			 * same value cast to float, and after that Storage.getVideoPoints is called.
			 */
			public void videoAdGratified(String placement, boolean flag, final double reward) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "Points Earned " + reward, Toast.LENGTH_SHORT).show();
						Storage.storeVideoPoints(activity, (float) reward);
						Storage.getVideoPoints(activity);
					}
				});
			}

			public void videoAdAvailabilityStatus(String placement, boolean flag, final boolean availability) {
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The availability flag only chooses which of the two messages is shown.
						if (availability) {
							Toast.makeText(activity, "Video Ad is Available", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(activity, "Video Ad is not Available", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
}
