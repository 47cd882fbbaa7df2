/*
 * Shows one exercise passed in through the launching intent (image, name, description) and runs a
 * timed countdown for it, with a banner ad above or below the content. The start button works as a
 * two-state toggle: the first press starts a CountDownTimer whose length comes from the difficulty
 * mode stored in FitnessDB, and the second press closes the screen. When the countdown reaches
 * zero on its own, the screen also closes. The timer is kept in a field so onDestroy can cancel
 * it.
 */
package com.quick.fitness;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quick.fitness.database.FitnessDB;
import com.quick.fitness.utils.Common;

import pl.droidsonroids.gif.GifTextView;

public class ViewExcercisesActivity extends AppCompatActivity {

    Button btnStart;
    TextView txtdescription, title, timer;
    GifTextView detail_image;
    int image_id;
    String name,desc;
    /**
     * False means the next press of the start button starts the countdown. True means the next
     * press closes the screen.
     */
    boolean isRunning=false;
    int flag = 0;
    FitnessDB fitnessDB;
    InterstitialAd interstitial;
    public AdRequest adRequest1;
    RelativeLayout adContainer;
    /**
     * Stays null until the first press, which is why onDestroy checks it before cancelling.
     */
    CountDownTimer countDown;

    //method for setting up banner id
    public void setUpAds() {
        // The banner is built in code and added to the adMobView container. The container is
        // hidden if the ad fails to load and shown once it loads.
        adContainer = (RelativeLayout) findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_excercises);

        // Runs before the other views are bound and needs only the layout set just above.
        setUpAds();
        fitnessDB = new FitnessDB(this);
        timer = (TextView) findViewById(R.id.timer);
        title = (TextView) findViewById(R.id.title);
        txtdescription = (TextView) findViewById(R.id.txtdescription);
        detail_image = (GifTextView) findViewById(R.id.detail_image);
        btnStart = (Button) findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(isRunning)) {
                    btnStart.setText("DONE");
                    // Modes 0, 1 and 2 pick the easy, medium and hard limits; any other stored
                    // mode leaves the limit at 0.
                    int timeLimit = 0;
                    if (fitnessDB.getSettingMode() == 0) {
                        timeLimit = Common.TIME_LIMIT_EASY;
                    } else if (fitnessDB.getSettingMode() == 1) {
                        timeLimit = Common.TIME_LIMIT_MEDIUM;
                    } else if (fitnessDB.getSettingMode() == 2) {
                        timeLimit = Common.TIME_LIMIT_HARD;
                    }
                    Log.d("timilimit>>", "" + timeLimit);
                    // The limit is in milliseconds and the timer ticks every 1000 ms.
                    countDown = new CountDownTimer(timeLimit, 1000) {

                        public void onTick(long millisUntilFinished) {

                            // Integer division truncates, so 29999 ms left shows as 29.
                            timer.setText("" + millisUntilFinished / 1000);
                        }

                        public void onFinish() {
                            Toast.makeText(ViewExcercisesActivity.this, "You have Finished!!!", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }.start();
                } else {
                    // A second press ends the screen early without waiting for the countdown.
                    Toast.makeText(ViewExcercisesActivity.this, "Finish!!!", Toast.LENGTH_SHORT).show();

                    finish();

                }
                // Flips after either branch, so each press alternates between starting and
                // finishing.
                isRunning = !(isRunning);
            }


        });
        // Left blank until the first tick writes the remaining seconds.
        timer.setText("");

        if (getIntent() != null) {

            // The image_id extra falls back to -1 when absent. Name and description come straight
            // from the extras.
            image_id = getIntent().getIntExtra("image_id", -1);
            name = getIntent().getStringExtra("name");
            desc = getIntent().getStringExtra("description");

            detail_image.setBackgroundResource(image_id);
            title.setText(name);
            txtdescription.setText(desc);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown left running would end the closed screen again.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
