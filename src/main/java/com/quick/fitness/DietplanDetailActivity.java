/*
 * Shows one day of a diet plan, its title and four meal texts, decoded from a JSON string passed
 * in the starting intent. It uses the same banner and back-triggered interstitial setup as the
 * diet list screen. onCreate sets the layout, sets up the ads, wires the on-screen back image,
 * then parses the extra and copies its fields into the text views. Pressing back shows the
 * interstitial if it is loaded and finishes once that ad is closed; otherwise it leaves at once.
 */
package com.quick.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.quick.fitness.models.DietPlan;

public class DietplanDetailActivity extends AppCompatActivity {
    //Ads
    RelativeLayout adContainer;
    public AdRequest adRequest1;
    InterstitialAd interstitial;

    DietPlan dietPlan;
    /**
     * Plain copies of the parsed plan's getters, taken once in onCreate and only used to fill the
     * text views.
     */
    String day, strbreakfast, strlunch, strsnack, strdinner;
    TextView title, breakfast, lunch, snack, dinner;
    ImageView back;
    /**
     * Set to 1 by onBackPressed, which is the only place show() is called, so onAdClosed finishes
     * only after back was pressed.
     */
    int flag = 0;

    /**
     * Needs the content view already set, since it finds adMobView in the layout. The banner hides
     * its container on load failure, and the interstitial starts loading right away.
     */
    public void setUpAds() {
        adContainer = (RelativeLayout) findViewById(R.id.adMobView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                adContainer.setVisibility(View.GONE);
            }
        });
        MobileAds.initialize(DietplanDetailActivity.this,
                getString(R.string.admob_interstitial));
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(DietplanDetailActivity.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial));
        interstitial.loadAd(adRequest1);
        // Closing the ad completes the exit that back started.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (flag == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dietplan_detail);
        setUpAds();
        // The on-screen back image goes through onBackPressed, so it and the system back button
        // both pass through the interstitial and flag logic.
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // The intent must carry an "intentData" extra holding a DietPlan as JSON. With the extra
        // missing, fromJson returns null and the getter calls below fail before anything is shown.
        dietPlan = new Gson().fromJson(intent.getStringExtra("intentData"), DietPlan.class);
        day = dietPlan.getDay();
        strbreakfast = dietPlan.getBreakfast();
        strlunch = dietPlan.getLunch();
        strsnack = dietPlan.getSnack();
        strdinner = dietPlan.getDinner();
        title = (TextView) findViewById(R.id.title);
        breakfast = (TextView) findViewById(R.id.breakfast);
        lunch = (TextView) findViewById(R.id.lunch);
        snack = (TextView) findViewById(R.id.snack);
        dinner = (TextView) findViewById(R.id.dinner);

        title.setText(day);
        breakfast.setText(strbreakfast);
        lunch.setText(strlunch);
        snack.setText(strsnack);
        dinner.setText(strdinner);


    }

    /**
     * Example: the ad is loaded, so show() runs and the screen stays until the ad closes; if the
     * ad is not loaded, super.onBackPressed() closes the screen at once.
     */
    @Override
    public void onBackPressed() {
        flag = 1;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            super.onBackPressed();
        }
    }
}
