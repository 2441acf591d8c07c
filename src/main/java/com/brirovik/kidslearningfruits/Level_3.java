/*
 * Runs a 20-question landscape fruit quiz. Each round shows and speaks one fruit name and puts
 * that fruit's picture among three choices, and the child taps the matching one. The play button's
 * listener starts every round. Once a round is settled, a CountDownTimer calls
 * play.performClick(), so rounds follow on their own until the score dialog appears. The tap
 * handler shares round state with that listener through the click flags, the wrong-tap counters,
 * position and r1, which the listener resets before each round. Lifecycle callbacks stop speech
 * and both timers when the user leaves, restart them on return, and release views and the speech
 * engine on destroy.
 */
package com.brirovik.kidslearningfruits;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Random;

/**
 * The activity is the click listener for the three choice images, which all go through the single
 * onClick below; the play button has its own anonymous listener instead.
 */
public class Level_3 extends Activity implements View.OnClickListener {
    /**
     * Gates the rounds. It starts at 1, and the play listener runs a round while y <= 20, adding
     * one each time. Rounds therefore run at y = 1 to 20, and the 21st call shows the final
     * dialog.
     */
    int y = 1;
    /**
     * The question number shown on screen. onCreate raises it to 1, so the first round reads
     * "Question :1/20", and each round adds one after setting that text.
     */
    int count = 0;
    /**
     * Rounds won by a right tap. A round settled by two wrong taps adds nothing, so this is the
     * number shown in the score line and in the final dialog.
     */
    int rightanswercount = 0;
    /**
     * Each flag records whether its choice view was tapped in the current round. The play listener
     * clears all three, and each tap handler checks the other two flags first.
     */
    boolean clickflag1, clickflag2, clickflag3;
    /**
     * Both count the wrong taps in the current round and are reset together. clickcounter reaching
     * 2 settles the round, while increase picks the toast text.
     */
    int clickcounter, increase;
    Button play;
    /**
     * Which of iv1, iv2 or iv3 (1, 2 or 3) holds the target fruit r1 this round; onClick compares
     * the tapped view against it.
     */
    int position;
    TextToSpeech tts;
    RelativeLayout relativeLayout1;
    LinearLayout l1;
    TextView tv1;
    TextView Question;
    TextView Score;
    FirebaseAnalytics firebaseAnalytics;
    private InterstitialAd interstitial;
    private Level_3 activity;
    /**
     * The three arrays are parallel: one index gives a fruit's spoken name, its choice picture and
     * its animation, so they must keep the same length and order. Draws use nextInt(20) + 1, so
     * only indices 1 to 20 are ever picked and entry 0 is not shown.
     */
    String[] fruitNames = {"  Apple", "  Apple", " Banana", "Blueberry", " Cherry", " Fig", " Grape", "Jackfruit", " Kiwi", " Lychee", " Mango", "  Orange", " Papaya", " Strawberry", " Watermelon", "Apricot", "Coconut", "Peach", "Pineapple", "Pomegranate", "Plum"};
    int[] total_images = {R.drawable.apple, R.drawable.apple, R.drawable.banana, R.drawable.blueberry, R.drawable.cherry, R.drawable.fig, R.drawable.grape, R.drawable.jack_fruit, R.drawable.kiwi, R.drawable.lychee, R.drawable.mango, R.drawable.orange, R.drawable.papaya, R.drawable.strawberry, R.drawable.watermelon, R.drawable.apricot, R.drawable.coconut, R.drawable.peach, R.drawable.pineapple, R.drawable.pomegranate, R.drawable.plum};
    int[] anim_images = {R.drawable.anim_apple, R.drawable.anim_apple, R.drawable.b_5, R.drawable.b_b8, R.drawable.anim_cherry, R.drawable.f_5, R.drawable.g_10, R.drawable.j_4, R.drawable.k_1, R.drawable.l_3, R.drawable.m_10, R.drawable.o_8, R.drawable.p1_1, R.drawable.s_5, R.drawable.w_3, R.drawable.anim_apricot, R.drawable.anim_coconut, R.drawable.anim_peach, R.drawable.anim_pineapple, R.drawable.anim_pomegranate, R.drawable.anim_plum};
    /**
     * r1 is the target fruit's index; r2 and r3 are the two other pictures, kept different from r1
     * and from each other.
     */
    int r1, r2, r3;
    /**
     * Only the most recently started timers are held here, and these are what onDestroy and
     * onUserLeaveHint cancel and onResume restarts. timer leads to the next round; timer1 only
     * exists for the reveal after two wrong taps.
     */
    CountDownTimer timer;
    CountDownTimer timer1;
    /**
     * Set when the user leaves after a round is answered and before the next one starts; onResume
     * then starts that round's pending timers again.
     */
    boolean roundCutShort;

    /**
     * iv plays the fruit animation after a right tap. iv1 to iv3 are the choices: the fruit
     * picture is their background, and the right or wrong mark is their image drawable, drawn over
     * it.
     */
    ImageView iv, iv1, iv2, iv3;
    DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layouts below are built for landscape, so the orientation is fixed before any
        // content is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // A SELECT_CONTENT analytics event tagged with this level is logged once each time the
        // activity is created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID,"LearnFruitsWithBheem");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,"Level3");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"image");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Only a display reporting exactly 800 by 444 pixels gets funbook_level3; every other size
        // gets level_3. Both layouts must therefore define every view id looked up below.
        if (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444) {
            setContentView(R.layout.funbook_level3);
        } else {
            setContentView(R.layout.level_3);
        }

        // The engine starts asynchronously, and the US locale is applied only when onInit runs,
        // whatever status it reports.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(Locale.US);
            }
        });


        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        l1 = (LinearLayout) findViewById(R.id.linearLayout1);
        tv1 = (TextView) findViewById(R.id.tv1);


        Question = (TextView) findViewById(R.id.question);
        Score = (TextView) findViewById(R.id.score);

        play = (Button) findViewById(R.id.play);
        iv = (ImageView) findViewById(R.id.imageView);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv2 = (ImageView) findViewById(R.id.imageView2);
        iv3 = (ImageView) findViewById(R.id.imageView3);

        // Only the choices route to this activity's onClick; they stay unclickable until a round
        // enables them.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);


        // Until play is tapped, everything except the play button is hidden and the choices refuse
        // taps, so onClick cannot run before a round has set r1 and position.
        l1.setVisibility(View.INVISIBLE);
        Question.setVisibility(View.INVISIBLE);
        Score.setVisibility(View.INVISIBLE);
        // Moves the question number from 0 to 1 for the first round.
        count++;

        iv1.setClickable(false);
        iv2.setClickable(false);
        iv3.setClickable(false);

        iv.setVisibility(View.INVISIBLE);
        iv1.setVisibility(View.INVISIBLE);
        iv2.setVisibility(View.INVISIBLE);
        iv3.setVisibility(View.INVISIBLE);


        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);

                // True for 20 calls, from y = 1 to 20. The call after the 20th round, made by that
                // round's timer, takes the else branch.
                if (y <= 20) {

                    y = y + 1;
                    increase = 0;

                    // Resource 0 clears the image drawable, which removes last round's right or
                    // wrong mark while the new fruit picture goes into the background.
                    iv1.setImageResource(0);
                    iv2.setImageResource(0);
                    iv3.setImageResource(0);

                    iv1.setClickable(true);
                    iv2.setClickable(true);
                    iv3.setClickable(true);


                    // Resets the per-round state that onClick reads; without this, taps from the
                    // previous round would still block choices or count toward the two-wrong
                    // limit.
                    clickflag1 = false;
                    clickflag2 = false;
                    clickflag3 = false;
                    clickcounter = 0;

                    l1.setVisibility(View.VISIBLE);
                    Question.setVisibility(View.VISIBLE);
                    Score.setVisibility(View.VISIBLE);

                    // Shows the number before it is raised; in the third round, for example, count
                    // is 3 and the score is the total from the first two rounds.
                    Question.setText("Question :" + count + "/" + 20 + " ");
                    Score.setText("Score       :" + rightanswercount + "/" + 20 + " ");

                    count++;

                    // The button stays hidden from now on. Later rounds are started by timers
                    // through performClick, which runs this listener even though the button is
                    // invisible.
                    play.setVisibility(View.INVISIBLE);


                    Random r = new Random();
                    Random rn = new Random();
                    Random rt = new Random();
                    Random rp = new Random();
                    // Each index falls in 1 to 20 and position in 1 to 3; r1 is the fruit to find,
                    // and r2 and r3 fill the other two slots.
                    r1 = r.nextInt(20) + 1;
                    r2 = rn.nextInt(20) + 1;
                    r3 = rt.nextInt(20) + 1;
                    position = rp.nextInt(3) + 1;


                    // pick three different fruits
                    if (r2 == r1) {
                        r2 = rn.nextInt(20) + 1;


                        // Redraws r2 until it differs from r1; for example, with r1 = 7 and r2 =
                        // 7, the loop repeats until r2 is any other value in 1 to 20.
                        while (r1 == r2) {
                            r2 = rn.nextInt(20) + 1;
                        }
                    }

                    // r3 must differ from both earlier picks; with r1 = 7, r2 = 12 and r3 = 12,
                    // the loop redraws until r3 is neither 7 nor 12.
                    if (r3 == r2 || r1 == r3) {
                        r3 = rt.nextInt(20) + 1;

                        while ((r3 == r2 || r1 == r3)) {
                            r3 = rt.nextInt(20) + 1;
                        }


                    }

                    int image1, image2, image3;

                    image1 = total_images[r1];
                    image2 = total_images[r2];
                    image3 = total_images[r3];

                    // The target picture image1 goes into the slot named by position. With 2 it
                    // swaps places with image2, and with 3 it swaps with image3, so the other two
                    // pictures always fill the remaining slots.
                    if (position == 1) {
                        iv1.setBackgroundResource(image1);
                        iv2.setBackgroundResource(image2);
                        iv3.setBackgroundResource(image3);

                    } else if (position == 2) {
                        iv1.setBackgroundResource(image2);
                        iv2.setBackgroundResource(image1);
                        iv3.setBackgroundResource(image3);
                    } else {
                        iv1.setBackgroundResource(image3);
                        iv2.setBackgroundResource(image2);
                        iv3.setBackgroundResource(image1);
                    }

                    // Only the target's name is shown and spoken, which is why a tap is judged
                    // only by whether its view matches position.
                    String fruitname = fruitNames[r1];
                    tv1.setText(fruitname);
                    tts.speak(tv1.getText().toString(), -1, null);

                } else {


                    // The end branch also hides tv1. A hidden tv1 is what keeps onUserLeaveHint
                    // from treating the score screen as an interrupted round.
                    play.setVisibility(View.INVISIBLE);
                    tv1.setVisibility(View.INVISIBLE);

                    iv1.setVisibility(View.INVISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.INVISIBLE);

                    l1.setVisibility(View.INVISIBLE);
                    Question.setVisibility(View.INVISIBLE);
                    Score.setVisibility(View.INVISIBLE);

                    // The dialog cannot be cancelled, so only REPLAY or Exit closes it and leaves
                    // the quiz.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Level_3.this);
                    builder.setTitle("CONGRATULATIONS");
                    builder.setMessage("your score is " + rightanswercount + " out of 20");
                    builder.setCancelable(false);
                    builder.setPositiveButton("REPLAY", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // REPLAY opens a new Level_3 and finishes this one, so the new
                            // instance begins with every counter and flag at its starting value.
                            Intent i = new Intent(Level_3.this, Level_3.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();

                        }
                    });

                    builder.setNegativeButton("Exit", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Requests an ad, then opens the levels screen with CLEAR_TOP and
                            // finishes this activity; showing the ad waits for its asynchronous
                            // load.
                            interstitialAd();

                            Intent i = new Intent(Level_3.this, Levels_Activity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();


                }

            }

        });


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView1:

                // If both other choices were already tapped, the round is settled either way, so
                // this tap only disables the view and changes no state.
                if (clickflag2 && clickflag3) {
                    iv1.setClickable(false);

                } else {

                    clickflag1 = true;
                    if (position == 1) {

                        // iv1 holds the target: it gets the right mark, and the animation for r1
                        // is shown in iv.
                        iv1.setImageResource(R.drawable.rightans);

                        iv.setImageResource(anim_images[r1]);


                        iv.setVisibility(View.VISIBLE);


                        iv1.setClickable(false);
                        iv2.setClickable(false);
                        iv3.setClickable(false);
                        rightanswercount++;
                        // Each tick, about once a second, hides the three choices so only the
                        // animation remains. After 4 s onFinish hides the animation and calls
                        // performClick, which starts the next round or, after round 20, shows the
                        // score dialog.
                        timer = new CountDownTimer(4000, 1000) {
                            public void onTick(long millisUntilFinished) {

                                iv1.setVisibility(View.INVISIBLE);
                                iv2.setVisibility(View.INVISIBLE);
                                iv3.setVisibility(View.INVISIBLE);

                            }

                            public void onFinish() {
                                iv.setVisibility(View.INVISIBLE);

                                play.performClick();
                            }
                        }.start();
                    } else if (position == 2) {

                        // With position 2 the target is in iv2, so a tap on iv1 is wrong.
                        iv1.setImageResource(R.drawable.wrongans);
                        increase++;
                        clickcounter++;
                        iv1.setClickable(false);
                        // clickcounter reaches 2 only on the second wrong tap. By then both wrong
                        // flags are set, so the right view is the only one still enabled, and it
                        // is disabled too.
                        if (clickcounter == 2) {

                            iv3.setClickable(false);
                            iv2.setClickable(false);
                            if (clickflag1 && clickflag3) {
                                iv2.setClickable(false);


                                // Both timers start together. timer1 marks iv2 right and speaks
                                // the name again after 3 s; timer starts the next round after 4 s,
                                // so the reveal stays up about one second.
                                timer1 = new CountDownTimer(3000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {
                                        iv2.setImageResource(R.drawable.rightans);
                                        tts.speak(tv1.getText().toString(), -1, null);

                                        iv3.setClickable(false);
                                        iv2.setClickable(false);

                                    }
                                }.start();
                                timer = new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {

                                        play.performClick();

                                    }
                                }.start();

                            }
                        }
                        // The first wrong tap shows "try again". The second shows "wrong ans", and
                        // that tap has already settled the round above.
                        if (increase == 1) {

                            Toast toast = Toast.makeText(getApplicationContext(), "try again", Toast.LENGTH_SHORT);

                            toast.show();
                        } else if (increase == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "wrong ans", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else {
                        // Here position is 3, so the target is in iv3, and the reveal below marks
                        // iv3.
                        iv1.setImageResource(R.drawable.wrongans);
                        increase++;
                        clickcounter++;
                        iv1.setClickable(false);
                        if (clickcounter == 2) {

                            iv3.setClickable(false);
                            iv2.setClickable(false);
                            if (clickflag2 && clickflag1) {
                                iv3.setClickable(false);

                                timer1 = new CountDownTimer(3000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {
                                        iv3.setImageResource(R.drawable.rightans);
                                        tts.speak(tv1.getText().toString(), -1, null);

                                        iv3.setClickable(false);
                                        iv2.setClickable(false);
                                    }
                                }.start();
                                timer = new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {

                                        play.performClick();

                                    }
                                }.start();

                            }


                        }
                        if (increase == 1) {

                            Toast toast = Toast.makeText(getApplicationContext(), "try again", Toast.LENGTH_SHORT);

                            toast.show();
                        } else if (increase == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "wrong ans", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                        iv1.setClickable(false);
                    }

                }
                break;
            case R.id.imageView2:


                // Same guard as for iv1: with iv1 and iv3 both tapped, nothing is left to decide.
                if (clickflag1 && clickflag3) {
                    iv2.setClickable(false);

                } else {
                    clickflag2 = true;
                    if (position == 1) {
                        // Position 1 means the target is in iv1, so this tap is wrong, and the
                        // second wrong tap reveals iv1.
                        iv2.setImageResource(R.drawable.wrongans);
                        clickcounter++;
                        increase++;
                        iv2.setClickable(false);
                        if (clickcounter == 2) {

                            iv3.setClickable(false);
                            iv1.setClickable(false);
                            if (clickflag2 && clickflag3) {
                                iv1.setClickable(false);

                                timer1 = new CountDownTimer(3000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {
                                        iv1.setImageResource(R.drawable.rightans);
                                        tts.speak(tv1.getText().toString(), -1, null);

                                        iv3.setClickable(false);
                                        iv1.setClickable(false);

                                    }
                                }.start();
                                timer = new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {

                                        play.performClick();

                                    }
                                }.start();


                            }
                        }
                        if (increase == 1) {

                            Toast toast = Toast.makeText(getApplicationContext(), "try again", Toast.LENGTH_SHORT);

                            toast.show();
                        } else if (increase == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "wrong ans", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (position == 2) {
                        // A right tap on iv2 also shows a "right ans" toast; the right-tap path
                        // for iv1 shows none.
                        iv2.setImageResource(R.drawable.rightans);
                        iv.setImageResource(anim_images[r1]);


                        iv.setVisibility(View.VISIBLE);


                        iv1.setClickable(false);
                        iv2.setClickable(false);
                        iv3.setClickable(false);

                        Toast toast = Toast.makeText(getApplicationContext(), "right ans", Toast.LENGTH_SHORT);
                        toast.show();

                        rightanswercount++;
                        timer = new CountDownTimer(4000, 1000) {
                            public void onTick(long millisUntilFinished) {

                                iv1.setVisibility(View.INVISIBLE);
                                iv2.setVisibility(View.INVISIBLE);
                                iv3.setVisibility(View.INVISIBLE);

                            }

                            public void onFinish() {
                                iv.setVisibility(View.INVISIBLE);

                                play.performClick();
                            }
                        }.start();
                    } else {
                        // Position 3 puts the target in iv3, so this tap is wrong, and the reveal
                        // below marks iv3.
                        iv2.setImageResource(R.drawable.wrongans);

                        increase++;
                        clickcounter++;
                        iv2.setClickable(false);
                        if (clickcounter == 2) {

                            iv3.setClickable(false);
                            iv1.setClickable(false);
                            if (clickflag2 && clickflag1) {
                                iv3.setClickable(false);


                                timer1 = new CountDownTimer(3000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {
                                        iv3.setImageResource(R.drawable.rightans);
                                        tts.speak(tv1.getText().toString(), -1, null);

                                        iv3.setClickable(false);
                                        iv1.setClickable(false);
                                    }
                                }.start();
                                timer = new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {

                                        play.performClick();

                                    }
                                }.start();


                            }
                        }
                        if (increase == 1) {

                            Toast toast = Toast.makeText(getApplicationContext(), "try again", Toast.LENGTH_SHORT);

                            toast.show();
                        } else if (increase == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "wrong ans", Toast.LENGTH_SHORT);
                            toast.show();

                        }
                        iv2.setClickable(false);
                    }


                }
                break;
            case R.id.imageView3:
                // With iv1 and iv2 both tapped, the round is already settled, so this tap only
                // disables iv3.
                if (clickflag1 && clickflag2) {
                    iv3.setClickable(false);
                } else {
                    clickflag3 = true;
                    if (position == 1) {
                        // Position 1 means the target is in iv1. On the second wrong tap this path
                        // also shows a "Wrong ans" toast as the reveal timer starts, on top of the
                        // toast chosen by increase.
                        iv3.setImageResource(R.drawable.wrongans);
                        increase++;
                        clickcounter++;
                        iv3.setClickable(false);
                        if (clickcounter == 2) {

                            iv1.setClickable(false);
                            iv2.setClickable(false);
                            if (clickflag2 && clickflag3) {
                                iv1.setClickable(false);

                                Toast.makeText(getApplicationContext(), "Wrong ans", Toast.LENGTH_SHORT).show();

                                timer1 = new CountDownTimer(3000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {
                                        iv1.setImageResource(R.drawable.rightans);
                                        tts.speak(tv1.getText().toString(), -1, null);

                                        iv1.setClickable(false);
                                        iv2.setClickable(false);

                                    }
                                }.start();
                                timer = new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {

                                        play.performClick();

                                    }
                                }.start();


                            }
                        }
                        if (increase == 1) {

                            Toast toast = Toast.makeText(getApplicationContext(), "try again", Toast.LENGTH_SHORT);

                            toast.show();
                        } else if (increase == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "wrong ans", Toast.LENGTH_SHORT);
                            toast.show();

                        }
                    } else if (position == 2) {

                        // Position 2 means the target is in iv2, so the reveal after two wrong
                        // taps marks iv2.
                        iv3.setImageResource(R.drawable.wrongans);
                        increase++;
                        clickcounter++;
                        iv3.setClickable(false);
                        if (clickcounter == 2) {

                            iv1.setClickable(false);
                            iv2.setClickable(false);
                            if (clickflag1 && clickflag3) {
                                iv2.setClickable(false);

                                timer1 = new CountDownTimer(3000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {
                                        iv2.setImageResource(R.drawable.rightans);
                                        tts.speak(tv1.getText().toString(), -1, null);

                                        iv1.setClickable(false);
                                        iv2.setClickable(false);

                                    }
                                }.start();
                                timer = new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {


                                    }

                                    public void onFinish() {

                                        play.performClick();

                                    }
                                }.start();

                            }
                        }
                        if (increase == 1) {

                            Toast toast = Toast.makeText(getApplicationContext(), "try again", Toast.LENGTH_SHORT);

                            toast.show();
                        } else if (increase == 2) {
                            Toast toast = Toast.makeText(getApplicationContext(), "wrong ans", Toast.LENGTH_SHORT);
                            toast.show();

                        }
                    } else {
                        // Position 3: this is the right choice, so it shows the mark, animation,
                        // toast and score increase, as for the other views.
                        iv3.setImageResource(R.drawable.rightans);

                        iv.setImageResource(anim_images[r1]);

                        iv.setVisibility(View.VISIBLE);


                        iv1.setClickable(false);
                        iv2.setClickable(false);
                        iv3.setClickable(false);

                        Toast toast = Toast.makeText(getApplicationContext(), "right ans", Toast.LENGTH_SHORT);
                        toast.show();


                        rightanswercount++;
                        timer = new CountDownTimer(4000, 1000) {
                            public void onTick(long millisUntilFinished) {

                                iv1.setVisibility(View.INVISIBLE);
                                iv2.setVisibility(View.INVISIBLE);
                                iv3.setVisibility(View.INVISIBLE);

                            }

                            public void onFinish() {
                                iv.setVisibility(View.INVISIBLE);

                                play.performClick();
                            }
                        }.start();

                    }
                    iv3.setClickable(false);
                }

                break;
        }

    }

    /**
     * Builds a new interstitial on every call and asks for an ad. The listener shows it only from
     * onAdLoaded, so any display happens after this method has returned.
     */
    private void interstitialAd() {
        interstitial = new InterstitialAd(Level_3.this);
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" /*Your AdMob Ad Unit ID*/;
        interstitial.setAdUnitId(adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

    }

    /**
     * Shows the ad only once it has loaded; otherwise the call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onDestroy() {
        // Shuts the speech engine down completely and cancels both timers, so no pending onFinish
        // calls performClick on a destroyed activity; then it detaches the drawables below the
        // root layout.
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        if (timer != null) {
            timer.cancel();
        }

        if (timer1 != null) {
            timer1.cancel();
        }

        // Remove callbacks
        unbindDrawables(findViewById(R.id.relativeLayout1));
    }

    /**
     * Walks the view tree depth first and clears each background drawable's callback so it no
     * longer points back to its view. A group's children are visited before removeAllViews empties
     * it; removing first would end the loop early.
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

    /**
     * Runs when the user leaves the activity, for example with Home. It stops speech and pending
     * timers so the game does not advance in the background. The TTS engine is only stopped here;
     * onDestroy shuts it down.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (tts != null) {
            tts.stop();
        }

        if (timer != null) {
            timer.cancel();
        }

        if (timer1 != null) {
            timer1.cancel();
        }
        // The flag is set only between a settled round and the next one. y > 1 means play has run,
        // so a timer exists. A visible tv1 rules out the score screen. All three choices being
        // unclickable means the round was answered. Before the first round the choices are
        // unclickable too, which is why y > 1 is required.
        roundCutShort = y > 1 && tv1.getVisibility() == View.VISIBLE && !iv1.isClickable() && !iv2.isClickable() && !iv3.isClickable();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // CountDownTimer.start() runs the full duration again, so a resumed round waits the whole
        // 3 s or 4 s rather than the time that was left.
        if (roundCutShort) {
            roundCutShort = false;
            // The animation in iv shows only after a right tap, which starts no reveal timer.
            if (iv.getVisibility() != View.VISIBLE) {
                timer1.start();
            }
            // Restarting timer picks up the chain again, so its onFinish calls performClick and
            // moves to the next round or the final dialog.
            timer.start();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be cancelled. "No" only closes it, so the current round and any
        // running timers carry on.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interstitialAd();
                // Unlike Exit in the score dialog, this intent sets no CLEAR_TOP flag; it requests
                // the ad load and then finishes this activity.
                Intent intent = new Intent(getApplicationContext(), Levels_Activity.class);
                startActivity(intent);
                finish();

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the reward in a long toast on the UI thread. Unlike the callbacks below, it calls
     * runOnUiThread on this instance and does not check activity for null first.
     */
    public void videoAdCachingCompleted(String adName, boolean adFlag, final double reward) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "Video Ad Caching Completed ! Ad vc is: " + reward, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void videoAdCachingFailed(String adName, boolean adFlag, final String errorMessage) {
        // activity is set in onCreate, so a callback that arrives before then returns early.
        // runOnUiThread posts the toast to the main thread when it is called from any other
        // thread.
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

    public void videoAdDisplayed(String adName, boolean adFlag) {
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

    public void videoAdFailedToShow(String adName, boolean adFlag, final String errorMessage) {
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

    public void videoAdClosed(String adName, boolean adFlag) {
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

    public void videoAdSkipped(String adName, boolean adFlag) {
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

    public void videoAdCompleted(String adName, boolean adFlag) {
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
     * After the toast, the reward is narrowed to float and passed to Storage.storeVideoPoints; the
     * value returned by getVideoPoints is not used here.
     */
    public void videoAdGratified(String adName, boolean adFlag, final double reward) {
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

    /**
     * The toast text depends only on the availability flag; the ad name and adFlag are ignored.
     */
    public void videoAdAvailabilityStatus(String adName, boolean adFlag, final boolean availability) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (availability) {
                    Toast.makeText(activity, "Video Ad is Available", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Video Ad is not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
