package com.brirovik.kidslearningfruits;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * This landscape screen steps through the fruits, one per Next or Prev tap. Each step shows the
 * fruit's picture and name and speaks the name.
 */
public class Level_1 extends Activity {

    ImageView iv1;
    TextView tv1;
    Button prev, next;
    TextToSpeech tts;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * The index into fruitNames and total_images of the fruit on screen.
     */
    int position = 0;
    /**
     * These two arrays are parallel: index i names and pictures the same fruit.
     */
    String[] fruitNames = {"Apple", "Banana", "Blueberry", "Cherry", "Fig", "Grape", "Jackfruit", "Kiwi", "Lychee", "Mango", "Orange", "Papaya", "Strawberry", "Watermelon", "Apricot", "Coconut", "Peach", "Pineapple", "Pomegranate", "Plum"};
    int[] total_images = {R.drawable.apple, R.drawable.banana, R.drawable.blueberry, R.drawable.cherry, R.drawable.fig, R.drawable.grape, R.drawable.jack_fruit, R.drawable.kiwi, R.drawable.lychee, R.drawable.mango, R.drawable.orange, R.drawable.papaya, R.drawable.strawberry, R.drawable.watermelon, R.drawable.apricot, R.drawable.coconut, R.drawable.peach, R.drawable.pineapple, R.drawable.pomegranate, R.drawable.plum};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "LearnFruitsWithBheem");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Level1");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        setContentView(R.layout.level_1);

        iv1 = (ImageView) findViewById(R.id.imageView1);
        tv1 = (TextView) findViewById(R.id.tv1);
        prev = (Button) findViewById(R.id.button_of_prev);
        next = (Button) findViewById(R.id.button_of_next);

        // The first fruit is spoken again once the engine is ready, since a speak before that
        // is dropped.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(Locale.US);
                tts.speak(tv1.getText().toString(), -1, null);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position++;
                showFruit();
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position--;
                showFruit();
            }
        });
        showFruit();
    }

    /**
     * Shows, names and speaks the fruit at position. Prev is hidden on the first fruit and Next on
     * the last, so position stays inside the arrays.
     */
    private void showFruit() {
        iv1.setImageResource(total_images[position]);
        tv1.setText(fruitNames[position]);
        tts.speak(tv1.getText().toString(), -1, null);
        prev.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        next.setVisibility(position == fruitNames.length - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }
}
