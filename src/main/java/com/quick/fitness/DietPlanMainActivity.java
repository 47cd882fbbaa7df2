/*
 * Shows a fixed seven-day diet plan as a vertical list, with a banner ad and an interstitial ad
 * that appears when the user leaves with back. onCreate sets the layout, then runs setUpAds, then
 * initData fills dietPlanList, and only after that creates the adapter over that list, so all
 * seven entries are present before the RecyclerView first binds. The flag field links
 * onBackPressed to the interstitial's listener. Back sets flag to 1 and shows the ad if one is
 * loaded, and closing that ad then finishes the activity. With no loaded ad, back behaves as the
 * platform default.
 */
package com.quick.fitness;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.fitness.adaptors.DietplanAdapter;
import com.quick.fitness.models.DietPlan;

import java.util.ArrayList;
import java.util.List;

public class DietPlanMainActivity extends AppCompatActivity {
    //Ads
    RelativeLayout adContainer;
    /**
     * Request used for the interstitial, built once in setUpAds and kept as a field.
     */
    public AdRequest adRequest1;
    InterstitialAd interstitial;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    DietplanAdapter adapter;
    /**
     * Filled by initData and handed to the adapter as the same instance, so the adapter sees
     * whatever this list holds when it binds.
     */
    List<DietPlan> dietPlanList = new ArrayList<>();
    ImageView back;
    /**
     * Stays 0 until onBackPressed sets it to 1 and is never reset here, so onAdClosed finishes the
     * activity only for an ad shown after back was pressed.
     */
    int flag = 0;

    /**
     * Must run after setContentView, because it looks up the adMobView container from the inflated
     * layout. The banner AdView is built in code and added to that container rather than declared
     * in XML.
     */
    public void setUpAds() {
        adContainer = (RelativeLayout) findViewById(R.id.adMobView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The container is shown when the banner loads and set to GONE when it fails, so a failed
        // banner leaves no blank strip.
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
        // Initializes the ads SDK, then creates the interstitial and starts loading it at once, so
        // it has the time the user spends on the list to become ready before back is pressed.
        MobileAds.initialize(DietPlanMainActivity.this,
                getString(R.string.admob_interstitial));
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(DietPlanMainActivity.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial));
        interstitial.loadAd(adRequest1);
        // Worked case: back is pressed with the ad loaded, so flag becomes 1 and show() runs. When
        // the user closes the ad, this sees flag == 1 and finishes the activity, completing the
        // exit that back started.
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
        setContentView(R.layout.activity_diet_plan_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Ads are set up before the list is built, so the ad requests start as early as possible
        // in onCreate.
        setUpAds();
        initData();
        recyclerView = (RecyclerView) findViewById(R.id.list_dietday);
        // By this point initData has already added seven DietPlan entries, Day 1 to Day 7, so the
        // adapter starts with a complete list.
        adapter = new DietplanAdapter(dietPlanList, getBaseContext());
        layoutManager = new LinearLayoutManager(this);
        // The list content never changes after onCreate, so the RecyclerView can skip re-measuring
        // itself when the adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends seven hard-coded days in order, so list position 0 is "Day 1" and position 6 is "Day
     * 7". Each DietPlan takes a day label, four numbered texts split with "\n", and a calorie
     * label kept as display text such as "1289 Kcal", not as a number. It appends without
     * clearing, so calling it twice would list every day twice.
     */
    private void initData() {
        DietPlan d1 = new DietPlan("Day 1", "1. 1 cup of tea\n2. 2 scrambled eggs(no butter or oil)\n3. Oatmeal porridge",
                "1. Steamed brown rice\n2. Cooked or boiled vegetables(asparagus,broccoli,cauliflower,zucchini,spinach,or peas)",
                "1. Yogurt(low-fat or low-sugar is better)\n2. Some hummus or mashed potatoes",
                "1. 3 baked or boiled potatoes\n2. Fruit salad(apple,pear,orange,grapefruit,pineapple,etc.)", "1289 Kcal");
        dietPlanList.add(d1);
        DietPlan d2 = new DietPlan("Day 2", "1. black coffee without sugar and milk\n2. Oatmeal porridge",
                "1. 2 pieces of whole-grain toast with vegetables (onions,tomato,lettuce,etc.)\n2. Fruit salad(apple,pear,orange,grapefruit,pineapple,etc.)",
                "1. Any no-salted nuts\n2. 1 piece of cheese(salty or low-fat is better)",
                "1. Vegetables salad(carrots,tomatoes,sweet peppers,cucumbers,etc.)", "1082 Kcal");
        dietPlanList.add(d2);
        DietPlan d3 = new DietPlan("Day 3", "1. 1 cup of tea\n2. 2 scrambled eggs(no butter or oil)\n3. 1 piece of whole-grain bread or toast",
                "1. 1 grapefruit or orange\n2. Cooked or baked beans (soybean,lentils,black beans,kidney beans,etc.)",
                "1. Any no-salted nuts", "1. Smoothie\n2. Fat-free yogurt\n3. Fruit salad(apple,pear,orange,grapefruit,pineapple,etc.)", "1273 Kcal");
        dietPlanList.add(d3);
        DietPlan d4 = new DietPlan("Day 4", "1. 1 cup of tea\n2. Oats with fat-free milk(oatmeal,cracked wheat,barley or polenta)",
                "1. Vegetable salad(carrots,tomatoes,sweet peppers,cucumbers,etc.)\n2. Yogurt(low-fat or low-sugar is better)",
                "1. 3 cookie(low-sugar or sugar-free is better)",
                "1. Any vegetables soup with no salt added\n2. Cooked or boiled vegetables(asparagus,broccoli,cauliflower,zucchini,spinach,or peas)", "883 Kcal");
        dietPlanList.add(d4);
        DietPlan d5 = new DietPlan("Day 5", "1. 1 cup of tea\n2. 2 pieces of whole-grain toast with vegetables (onions,tomato,lettuce,etc.)",
                "1. Some blueberries,strawberries,raspberries or blackberries\n2. Cooked or boiled vegetables(asparagus,broccoli,cauliflower,zucchini,spinach,or peas)",
                "1. Fat-free yogurt",
                "1. Some cooked or boiled corns\n2. Vegetable salad(carrots,tomatoes,sweet peppers,cucumbers,etc.)", "1224 Kcal");
        dietPlanList.add(d5);
        DietPlan d6 = new DietPlan("Day 6", "1. black coffee without sugar and milk\n2. Cooked or boiled vegetables(asparagus,broccoli,cauliflower,zucchini,spinach,or peas)",
                "1. Omelet made by three full eggs or some vegetables",
                "1. Some hummus or mashed potatoes\n2. Fat-free yogurt",
                "1. Vegetables salad(carrots,tomatoes,sweet peppers,cucumbers,etc.)", "1044 Kcal");
        dietPlanList.add(d6);
        DietPlan d7 = new DietPlan("Day 7", "1. black coffee without sugar and milk\n2. Oats with fat-free milk(oatmeal,cracked wheat,barley or polenta)",
                "1. 2 pieces of whole-grain toast with vegetables (onions,tomato,lettuce,etc.)\n2. Cooked or boiled vegetables(asparagus,broccoli,cauliflower,zucchini,spinach,or peas)",
                "1. Some hummus or mashed potatoes\n2. milk with some berries",
                "1. Fruit salad(apple , pear ,orange,grapefruit,pineapple,etc.)\n2. Cooked or boiled vegetables(asparagus,broccoli,cauliflower,zucchini,spinach,or peas)", "1212 Kcal");
        dietPlanList.add(d7);
    }

    /**
     * Back does not close the screen directly when an ad is ready. Setting flag first means the
     * later onAdClosed knows to finish, and with no loaded ad the default back handling runs
     * straight away.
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
