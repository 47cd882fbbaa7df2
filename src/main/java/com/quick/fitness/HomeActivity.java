/*
 * Runs the home screen: a navigation drawer, buttons that open other screens, a label for the
 * saved difficulty level, and a 30-row list of training days with progress read from shared
 * preferences. Each time the screen resumes, it copies the saved progress ints into static fields
 * of Daily_Training, rebuilds the day list from them and redraws the adapter. Tapping a day goes
 * through callback, which stores the row and shows an interstitial ad if one is ready; the day
 * screen opens either at once or when the ad closes. Back with the drawer closed asks through a
 * dialog instead of leaving.
 */
package com.quick.fitness;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.fitness.adaptors.DaysAdapter;
import com.quick.fitness.database.FitnessDB;
import com.quick.fitness.interfaces.ExerciseClick;
import com.quick.fitness.models.Excercise;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ExerciseClick {
    FitnessDB fitnessDB;
    /**
     * Public and static so SettingActivity.saveWorkoutMode can rewrite this label directly when a
     * new mode is saved; it holds the view found by the most recent onCreate.
     */
    public static TextView level;
    Button btnExcercises,btnSetting,btnCalendar;
    ImageView btnTraining;
    RelativeLayout adContainer;
    /**
     * Filled by getPrefValue from the "dayno" key of the "pref" file.
     */
    public static String dayno ;
    public AdRequest adRequest1;
    InterstitialAd interstitial ;
    DaysAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Backing list handed to DaysAdapter; onResume clears and refills this same object so the
     * adapter keeps a valid reference and only needs notifyDataSetChanged.
     */
    List<Excercise> excerciseList = new ArrayList<>();
    /**
     * Progress value given to every rest-day row in initData; nothing in this class assigns it
     * after the initial 0.
     */
    int progress=0;
    /**
     * Row from the last tap, set in callback and read by openChosenDay.
     */
    Excercise itemdata;
    /**
     * Stays 0 until a day is tapped; the interstitial close listener checks it so openChosenDay,
     * which dereferences itemdata, runs only after callback has stored a row.
     */
    int flag =0;


    /**
     * Puts a banner into the adMobView container and preloads an interstitial; it looks views up
     * by id, so it must run after setContentView. The container is hidden when the banner fails
     * and shown once it loads.
     */
    public void setUpAds() {
        adContainer = (RelativeLayout) findViewById(R.id.adMobView);
        AdView adView = new AdView(HomeActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);

            }
        });

        // Create the InterstitialAd and set the adUnitId.
        MobileAds.initialize(HomeActivity.this, getString(R.string.admob_interstitial));
        // Kept as a field so onResume can reuse the same request to load a fresh interstitial.
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial));
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

                // An ad closing after a day tap continues to that day, so the ad sits between the
                // tap and the day screen.
                if (flag==1){
                    openChosenDay();
                }

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's menu icon; syncState sets the icon to match whether the
        // drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets the drawer menu icons keep their own colours instead of the theme
        // tint.
        navigationView.setItemIconTintList(null);
        setUpAds();


        level = (TextView) findViewById(R.id.level);
        btnExcercises=(Button)findViewById(R.id.btnExcercises);
        btnSetting=(Button)findViewById(R.id.btnSetting);
        btnCalendar=(Button)findViewById(R.id.btnCalendar);
        btnTraining=(ImageView)findViewById(R.id.btnTraining);
        fitnessDB=new FitnessDB(HomeActivity.this);
        // Modes 0, 1 and 2 map to Easy, Medium and Hard; any other value leaves the label as the
        // layout defines it.
        int mode=fitnessDB.getSettingMode();
        if (mode==0){
            level.setText("Level: Easy");
        }else if (mode==1){
            level.setText("Level: Medium");
        }else if (mode==2){
            level.setText("Level: Hard");
        }



        btnTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inext=new Intent(HomeActivity.this,Daily_Training.class);
                startActivity(inext);
            }
        });



        btnExcercises.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inext=new Intent(HomeActivity.this,ExerciseMainActivity.class);
                startActivity(inext);
            }
        });


        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inext=new Intent(HomeActivity.this,SettingActivity.class);
                startActivity(inext);
            }
        });

        btnCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inext=new Intent(HomeActivity.this,CalendarActivity.class);
                startActivity(inext);
            }
        });

        // Must run before initData, which copies the static progress values into the list rows.
        // The ints are passed by value, so onResume builds the rows again after reading them.
        getPrefValue();
        initData();
        recyclerView = (RecyclerView)findViewById(R.id.list_day);
       // Passing this as the ExerciseClick lets row taps in the adapter reach callback below.
       adapter = new DaysAdapter(excerciseList, getBaseContext(),this);
        layoutManager = new LinearLayoutManager(HomeActivity.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the saved per-day progress from the private "pref" file into Daily_Training's static
     * fields, with 0 for any missing key. Days 4, 8, 12 through 28 have no key because initData
     * shows them as rest rows with the shared progress value.
     */
    private void getPrefValue() {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        dayno = sharedPreferences.getString("dayno", "No name defined");//"No name defined" is the default value.
        Daily_Training.p1 = sharedPreferences.getInt("p1", 0);
        Daily_Training.p2 = sharedPreferences.getInt("p2", 0);
        Daily_Training.p3 = sharedPreferences.getInt("p3", 0);
        Daily_Training.p5 = sharedPreferences.getInt("p5", 0);
        Daily_Training.p6 = sharedPreferences.getInt("p6", 0);
        Daily_Training.p7 = sharedPreferences.getInt("p7", 0);
        Daily_Training.p9 = sharedPreferences.getInt("p9", 0);
        Daily_Training.p10 = sharedPreferences.getInt("p10", 0);
        Daily_Training.p11 = sharedPreferences.getInt("p11", 0);
        Daily_Training.p13 = sharedPreferences.getInt("p13", 0);
        Daily_Training.p14 = sharedPreferences.getInt("p14", 0);
        Daily_Training.p15 = sharedPreferences.getInt("p15", 0);
        Daily_Training.p17 = sharedPreferences.getInt("p17", 0);
        Daily_Training.p18 = sharedPreferences.getInt("p18", 0);
        Daily_Training.p19 = sharedPreferences.getInt("p19", 0);
        Daily_Training.p21 = sharedPreferences.getInt("p21", 0);
        Daily_Training.p22 = sharedPreferences.getInt("p22", 0);
        Daily_Training.p23 = sharedPreferences.getInt("p23", 0);
        Daily_Training.p25 = sharedPreferences.getInt("p25", 0);
        Daily_Training.p26 = sharedPreferences.getInt("p26", 0);
        Daily_Training.p27 = sharedPreferences.getInt("p27", 0);
        Daily_Training.p29 = sharedPreferences.getInt("p29", 0);
        Daily_Training.p30 = sharedPreferences.getInt("p30", 0);

    }

    /**
     * On a return to this screen, the order is onRestart, onStart, onResume, so prefs are read
     * again here and once more in onResume before the list is rebuilt.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getPrefValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial that has been shown no longer reports loaded, so each resume requests a
        // new one for the next day tap.
        if (interstitial != null && !interstitial.isLoaded()) {
            interstitial.loadAd(adRequest1);
        }
        getPrefValue();
        // initData only appends, so without this clear each resume would add another 30 rows, e.g.
        // 60 after the first return.
        excerciseList.clear();
        initData();
        // The RecyclerView redraws the refilled list only after this notification.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getPrefValue();
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it show the exit dialog,
     * so back never finishes this screen directly.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            exitdialog();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home is the current screen, so this item only falls through to closing the drawer.
        if (id == R.id.nav_home) {
        }  else if (id == R.id.nav_allexercise) {
           startActivity(new Intent(HomeActivity.this,Daily_Training.class));
        } else if (id == R.id.nav_dietplan) {
            startActivity(new Intent(HomeActivity.this,DietPlanMainActivity.class));

        } else if (id == R.id.nav_setting) {
            startActivity(new Intent(HomeActivity.this,SettingActivity.class));

        }else if (id == R.id.nav_report) {
            startActivity(new Intent(HomeActivity.this,CalendarActivity.class));

        }else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // Share text names the app and links to its store listing, built from this package
            // name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n"+getString(R.string.app_name)+" is a Best App for Weight Loss and Diet Plan.\n\n" + "Try "+getString(R.string.app_name)+" App now "+"\n" + "https://play.google.com/store/apps/details?id="
                    + getPackageName() + " \n\n");
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        }else if (id == R.id.nav_rate) {
            // Opens the store page for this package through the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }

        // Every item, including the ones that start another screen, closes the drawer, and
        // returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds 30 rows in day order, with every fourth day (4, 8, ..., 28) a rest row with the rest
     * icon and the progress field, and every other day reading its own static value, e.g. Day 9
     * from Daily_Training.p9. The static fields are read at call time, so getPrefValue has to run
     * first.
     */
    private void initData() {
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 1", Daily_Training.p1));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 2", Daily_Training.p2));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 3", Daily_Training.p3));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 4", progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 5",Daily_Training.p5));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 6", Daily_Training.p6));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 7",  Daily_Training.p7));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 8", progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 9",  Daily_Training.p9));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 10", Daily_Training.p10));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 11", Daily_Training.p11));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 12", progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 13",  Daily_Training.p13));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 14",  Daily_Training.p14));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 15",  Daily_Training.p15));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 16", progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 17",  Daily_Training.p17));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 18",  Daily_Training.p18));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 19", Daily_Training.p19));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 20", progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 21",  Daily_Training.p21));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 22",  Daily_Training.p22));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 23", Daily_Training.p23));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 24", progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 25", Daily_Training.p25));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 26", Daily_Training.p26));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 27", Daily_Training.p27));
        excerciseList.add(new Excercise(R.drawable.rest, "Day 28",progress));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 29",  Daily_Training.p29));
        excerciseList.add(new Excercise(R.drawable.rightarrow, "Day 30",  Daily_Training.p30));
    }

    /**
     * Shows a three-button dialog on back: Exit ends the process, More Apps opens the developer's
     * store page built from the dev_name string, and Rate Us opens this app's store page.
     */
    public void exitdialog(){

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog,int which){
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        String str_website="https://play.google.com/store/apps/developer?id="
                                +HomeActivity.this.getResources().getString(R.string.dev_name);
                        Intent iweb = new Intent(Intent.ACTION_VIEW);
                        iweb.setData(Uri.parse(str_website));
                        startActivity(iweb);
                        dialog.dismiss();

                        break;

                    case DialogInterface.BUTTON_POSITIVE:
                        // System.exit ends the whole process, not just this activity.
                        System.exit(0);
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        dialog.dismiss();
                        break;

                }

            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Would You Like To Rate Us !!").setPositiveButton("Exit", dialogClickListener).setTitle("")
                .setNegativeButton("More Apps",dialogClickListener).setNeutralButton("Rate Us", dialogClickListener).show();
    }

    @Override
    public void callback(Excercise itemdata) {
        flag=1;
        // openChosenDay reads this field, possibly later from the ad-closed listener, so it has to
        // be stored before the ad is shown.
        this.itemdata=itemdata;
        // With no ad ready, the day opens at once, so a failed or slow ad load never blocks
        // navigation.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            openChosenDay();
        }
    }

    /**
     * Opens ExerciseMainActivity for the stored row, passing its image id and name as extras;
     * itemdata must already be set, which callback does before any path reaches here.
     */
    public void openChosenDay() {
        Intent in = new Intent(HomeActivity.this, ExerciseMainActivity.class);
        in.putExtra("image_id", itemdata.getImage_id());
        in.putExtra("name", itemdata.getName());
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
    }

}
