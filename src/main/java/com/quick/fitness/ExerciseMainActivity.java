/*
 * Lists ten exercises and opens a detail screen for the one the user taps, putting an interstitial
 * ad in front of that navigation when one is loaded. The activity itself is the ExerciseClick
 * passed to the adapter, so taps arrive in callback. callback stores the tapped item and sets
 * flag. openChosenExercise then runs either at once, when no ad is ready, or from onAdClosed after
 * the ad is dismissed. onResume requests a new interstitial whenever the current one is not
 * loaded, so later taps can also be preceded by an ad. A separate button starts the daily training
 * screen directly, with no ad.
 */
package com.quick.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.fitness.adaptors.RecyclerViewAdapter;
import com.quick.fitness.interfaces.ExerciseClick;
import com.quick.fitness.models.Excercise;

import java.util.ArrayList;
import java.util.List;

public class ExerciseMainActivity extends AppCompatActivity implements ExerciseClick {

    //Ads
    RelativeLayout adContainer;
    public AdRequest adRequest1;
    InterstitialAd interstitial;

    String name;
    RecyclerView recyclerView;
    /**
     * Static field holding a view, set in onCreate to the text view that shows the "name" extra
     * passed in.
     */
    public static TextView dayno;
    RecyclerViewAdapter adapter;
    /**
     * The last tapped exercise. It is written only in callback and read by openChosenExercise,
     * which may run later from the ad listener.
     */
    Excercise itemdata;
    Button btnstartall;

    /**
     * Set to 1 in callback and never reset in this class. Since show() is only called from
     * callback, every ad close follows a tap and opens that tapped exercise.
     */
    int flag = 0;
    /**
     * Filled by initData before the adapter is created, and shared with it as the same list
     * instance.
     */
    List<Excercise> excerciseList = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;

    /**
     * Must follow setContentView because it looks up adMobView. The banner container is shown on
     * load and hidden on failure. The interstitial's listener is what lets an ad shown for a tap
     * lead on to the chosen exercise.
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
        MobileAds.initialize(ExerciseMainActivity.this,
                getString(R.string.admob_interstitial));
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(ExerciseMainActivity.this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial));
        interstitial.loadAd(adRequest1);
        // Unlike the diet screens, closing the ad here navigates forward to the tapped exercise
        // instead of finishing this activity.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (flag == 1) {
                    openChosenExercise();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Runs in onCreate, so interstitial and adRequest1 are already assigned by the time
        // onResume runs.
        setUpAds();
        dayno = (TextView) findViewById(R.id.dayno);
        // A missing "name" extra makes getStringExtra return null, and the day label then shows no
        // text.
        if (getIntent() != null) {
            name = getIntent().getStringExtra("name");
            dayno.setText(name);
        }
        btnstartall = (Button) findViewById(R.id.btnstartall);
        // Starting the daily training screen bypasses the interstitial and does not touch flag or
        // itemdata.
        btnstartall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent next = new Intent(ExerciseMainActivity.this, Daily_Training.class);
                startActivity(next);
            }
        });

        // Must run before the adapter is built so the list already holds all ten exercises.
        initData();
        recyclerView = (RecyclerView) findViewById(R.id.list_ex);
        // Passing this as the click handler makes callback the entry point for every tapped row.
        adapter = new RecyclerViewAdapter(excerciseList, getBaseContext(), this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends ten exercises in order, each with a drawable id, a name and a description of bullet
     * points separated by "\n\n". It appends without clearing, so a second call would duplicate
     * every entry.
     */
    void initData() {
        Excercise e1 = new Excercise(R.drawable.exercise1, "Jumping Jacks", "• Keep your knees and toes pointing slightly outwards as you jump.\n\n• Land with soft knees on the balls of your feet to protect your knees.\n\n• Go as fast as you can without losing control.");
        excerciseList.add(e1);


        Excercise e2 = new Excercise(R.drawable.exercise2, "Push-Ups", "• Place your hands slightly wider than your shoulders. \n\n• Bend your arms until your chest almost touches the ground. \n\n• Maintain a straight body throughout the movement. \n\n• Make it easier by placing your knees on the ground. \n\n• Screw your hands into the floor to create a tension and a solid upper body. Your elbows and biceps should face forward.");
        excerciseList.add(e2);


        Excercise e3 = new Excercise(R.drawable.exercise3, "Crunches", "• Gently draw your belly in and tighten your abs as you curl up and forwards slowly. \n\n•  Keep your lower back pressed towards the floor throughout the movement. \n\n• Maintain a first size distance between your chin and chest.");
        excerciseList.add(e3);


        Excercise e4 = new Excercise(R.drawable.exercise4, "Step-Ups", "• Step up with one leg at a time onto a sturdy chair, bench or other item you got nearby. \n\n• Engage your core to keep your body straight throughout the exercise. \n\n• Make sure your knees always stay behind your toes. \n\n• Remember to alternate the leg you first step up with.");
        excerciseList.add(e4);


        Excercise e5 = new Excercise(R.drawable.exercise5, "Squats", "• Start with your feet slightly wider than your hips and toes pointing slightly outwards. \n\n• With a straight back, bend your knees until you reach a 90 degree angle. \n\n• Keep your shoulders in a straight verticle line. \n\n• Make sure your knees always stay behind your toes.");
        excerciseList.add(e5);


        Excercise e6 = new Excercise(R.drawable.exercise6, "Triceps Dips", "• Squeeze your shoulders blades and lift your chest as you point your elbows straight back. \n\n• Lower your hips in a vertical motion, maintaining a straight line from your back to neck. \n\n• Keep your elbows tucked in behind you and your shoulders away from your ears.");
        excerciseList.add(e6);


        Excercise e7 = new Excercise(R.drawable.exercise7, "High Knees Running In Place", "• Run in place by lifting your knees as high as possible. \n\n• Engage your core and maintain a good posture. \n\n• Land with soft knees on the balls of your feet to protect your knees.");
        excerciseList.add(e7);


        Excercise e8 = new Excercise(R.drawable.exercise8, "Lunges", "• Step forward with a leg and bend it until both legs are in a 90 degree angle. \n\n• Make sure your body stays in a straight line on top of your rear knee. \n\n• Push through your front heel to activate your glutes and get back to the starting position.");
        excerciseList.add(e8);


        Excercise e9 = new Excercise(R.drawable.exercise9, "Push-Ups With Rotation", "• Engage your core as you twist your torso. \n\n• As one hand is supporting your body move the other straight above your head. \n\n• Keep both arms in line with each other and your shoulders. \n\n• Make it easier by placing your knees on the ground.");
        excerciseList.add(e9);


        Excercise e10 = new Excercise(R.drawable.exercise10, "Side Plank", "• Lift your hips up from the ground and engage your core to maintain a straight body line. \n\n• Keep your elbow straight under your shoulder, and squeeze your shoulders together. \n\n• Keep your feet stacked on top of each other, or make it easier by placing your top foot in front of your bottom foot, and bending your knees and resting them on the ground.");
        excerciseList.add(e10);

    }

    /**
     * After an interstitial has been shown it has to be loaded again before it can be shown again.
     * Coming back from the exercise screen therefore starts a new load, so the next tap can show
     * an ad. The load is skipped while an ad is still loaded, which avoids needless requests.
     */
    @Override
    protected void onResume() {
        if (interstitial != null) {
            if (!interstitial.isLoaded()) {
                interstitial.loadAd(adRequest1);
            }
        }
        super.onResume();
    }

    @Override
    public void callback(Excercise itemdata) {
        // The tapped item is stored before showing the ad, because openChosenExercise reads it later
        // from onAdClosed.
        flag = 1;
        this.itemdata = itemdata;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            openChosenExercise();
        }
    }

    /**
     * Requires itemdata to be non-null. Both callers are reached only after callback has set it:
     * directly, or via onAdClosed, which needs flag == 1, and flag is set alongside itemdata. The
     * image id, name and description go out as three separate extras, so the receiving screen must
     * read the keys "image_id", "name" and "description".
     */
    public void openChosenExercise() {
        Intent next = new Intent(ExerciseMainActivity.this, ViewExcercisesActivity.class);
        next.putExtra("image_id", itemdata.getImage_id());
        next.putExtra("name", itemdata.getName());
        next.putExtra("description", itemdata.getDescription());
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(next);
    }
}
