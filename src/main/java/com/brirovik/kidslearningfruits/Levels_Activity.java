/*
 * Level picker screen. On creation it logs one SELECT_CONTENT analytics event and opens any string
 * launch extra whose key contains "Link" in a browsable viewer. It also wires three buttons, each
 * of which starts one level activity and finishes this one. Back asks for confirmation before
 * finishing. The remaining public methods are ad-event callbacks: each posts a Toast to the UI
 * thread, and the two gratified callbacks also record granted points through Storage.
 * levelsActivity holds this instance from onCreate onward, and several callbacks check it for null
 * or use it as the Toast context.
 */
package com.brirovik.kidslearningfruits;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Levels_Activity extends Activity {

    Button levelOneButton, levelTwoButton, levelThreeButton;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Assigned at the start of onCreate; the callbacks that check it for null do nothing if they
     * run before that.
     */
    private Levels_Activity levelsActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelsActivity = this;
        setContentView(R.layout.levels_activity);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A fixed item id, name and content type are sent, so each creation of this screen logs
        // the same single event.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "LearnFruitsWithBheem");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainPage");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Open any link delivered in the launch extras (e.g. from a notification)
        if (getIntent().getExtras()!= null) {
            for (String key : getIntent().getExtras().keySet()) {
                // getString yields null when the extra is missing or is not a String, so the null
                // check below skips such keys.
                String value = getIntent().getExtras().getString(key);
                // Matching is by substring, so a key such as "Link" or "DeepLink" qualifies, and
                // each matching key starts its own view intent. MyFirebaseMessagingService puts
                // the notification link under "Link".
                if (key.contains("Link") && value != null) {
                    // NEW_TASK opens the viewer in its own task. Clearing the component and
                    // selector leaves resolution to the data URI and the BROWSABLE category alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setData(Uri.parse(value));
                    startActivity(intent);
                }
            }
        }

        levelOneButton = (Button) findViewById(R.id.button01);

        levelTwoButton = (Button) findViewById(R.id.button02);

        levelThreeButton = (Button) findViewById(R.id.button03);

        // Each level button finishes this activity right after starting the level, which removes
        // this screen from the back stack.
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Levels_Activity.this,Level_1.class);
                startActivity(intent);
                finish();
            }
        });
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Levels_Activity.this,Level_2.class);
                startActivity(intent);
                finish();
            }
        });
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Levels_Activity.this,Level_3.class);
                startActivity(intent);
                finish();
            }
        });


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the drawable references under the root layout when the activity is destroyed.
        unbindDrawables(findViewById(R.id.relativeLayout));
    }
    /**
     * Same depth-first release as in Animation: clear each background's callback, recurse through
     * the children, then remove all children of every ViewGroup.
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
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

    }
    /**
     * Replaces the default back behaviour; the activity finishes only if the user answers Yes.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, tapping outside it or pressing back does not
        // dismiss it, and one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No keeps the activity open; the dialog dismisses itself when a builder button is
                // pressed.
                return;
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * levelsActivity is null only before onCreate, so this guard skips the Toast if the callback
     * arrives that early. runOnUiThread lets the Toast be shown from the UI thread whichever
     * thread delivers the callback.
     */
    public void interstitialCachingCompleted(String location,boolean completion, double AdVideoVC) {
        if(levelsActivity==null){
            return;
        }
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // AdVideoVC is appended with Java's default double formatting, for example "5.0"
                // for five.
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Caching Completed ! Ad vc is: "+AdVideoVC, Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * This callback and the other interstitial callbacks below have no null guard and post through
     * the outer instance directly.
     */
    public void interstitialCachingFailed(String location,boolean completion, String error) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Download Error "+error, Toast.LENGTH_LONG).show();
            }
        });

    }
    public void interstitialDisplayed(String location,boolean completion) {

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Displayed", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void interstitialFailedToShow(String location,boolean completion, String error) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Show Error "+error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void interstitialClosed(String location,boolean completion) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Closed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void interstitialSkipped(String location,boolean completion) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Skipped", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void interstitialCompleted(String location,boolean videoCompleted) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Interstitial Ad Completed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Besides showing the Toast, this stores the granted amount. The double is narrowed to float,
     * so 2.5 is kept exactly, while a value with more digits than a float holds is rounded.
     */
    public void interstitialGratified(String location,boolean videoCompletionStatus, double grantedVC) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(Levels_Activity.this, "Points Earned "+grantedVC, Toast.LENGTH_SHORT).show();
                Storage.storeVideoPoints(Levels_Activity.this,(float) grantedVC);
            }
        });
    }

    /**
     * The availabilityStatus flag selects which of the two messages is shown.
     */
    public void interstitialAvailabilityStatus(String location,boolean completion, boolean availabilityStatus) {

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if (availabilityStatus){
                    Toast.makeText(Levels_Activity.this,"Interstitial Ad is Available", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(Levels_Activity.this,"Interstitial Ad is not Available",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Uses levelsActivity as the Toast context without checking it, unlike the later video
     * callbacks, which return early when it is null.
     */
    public void videoAdCachingCompleted(String location, boolean completion, double AdVideoVC) {
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Caching Completed ! Ad vc is: "+AdVideoVC, Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * From here on, the video callbacks post through levelsActivity.runOnUiThread, which is this
     * same instance once onCreate has run.
     */
    public void videoAdCachingFailed(String location,boolean completion, String error) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Download Error "+error, Toast.LENGTH_LONG).show();
            }
        });

    }
    public void videoAdDisplayed(String location, boolean completion) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Displayed", Toast.LENGTH_LONG).show();
            }
        });
    }
    public void videoAdFailedToShow(String location,boolean completion, String error) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Show Error "+error, Toast.LENGTH_LONG).show();
            }
        });
    }
    public void videoAdClosed(String location,boolean completion) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Closed", Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void videoAdSkipped(String location,boolean completion) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Skipped", Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void videoAdCompleted(String location,boolean videoCompleted) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Video Ad Completed", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Records the points the same way as interstitialGratified, then reads the stored points back
     * through Storage.getVideoPoints.
     */
    public void videoAdGratified(String location,boolean videoCompletionStatus, double grantedVC) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(levelsActivity, "Points Earned "+grantedVC, Toast.LENGTH_SHORT).show();
                Storage.storeVideoPoints(levelsActivity,(float) grantedVC);
                Storage.getVideoPoints(levelsActivity);
            }
        });
    }

    /**
     * true shows the available message and false the not-available one.
     */
    public void videoAdAvailabilityStatus(String location,boolean completion, boolean availabilityStatus) {
        if(levelsActivity==null){
            return;
        }
        levelsActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if (availabilityStatus){
                    Toast.makeText(levelsActivity,"Video Ad is Available", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(levelsActivity,"Video Ad is not Available",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




}
