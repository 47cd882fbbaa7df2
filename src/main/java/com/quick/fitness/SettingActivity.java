/*
 * Lets the user pick a difficulty level and a daily reminder time. On open, the radio group
 * reflects the mode stored in FitnessDB. Save writes the mode back, updates HomeActivity's static
 * level label, schedules or cancels a one-shot alarm broadcast to AlarmNotificationReceiver, then
 * finishes. Back, from the key or the back image, shows a loaded interstitial and finishes when it
 * closes, otherwise it leaves normally.
 */
package com.quick.fitness;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.fitness.database.FitnessDB;

import java.util.Calendar;
import java.util.Date;

public class SettingActivity extends AppCompatActivity {
    ImageView back;
    RadioButton rdiEasy, rdiMedium, rdiHard;
    RadioGroup rdiGroup;
    Button btnSave;
    ToggleButton switchAlarm;
    TimePicker timePicker;
    FitnessDB fitnessDB;
    /**
     * Mode number from the last save; it is only written to the log.
     */
    int id = 0;
    RelativeLayout adContainer;
    public AdRequest adRequest1;
    InterstitialAd interstitial ;
    /**
     * Set to 1 by onBackPressed so the interstitial close listener knows to finish this screen.
     */
    int flag=0;
/**
 * Same banner and interstitial setup as the home screen, except that closing the interstitial
 * finishes this screen.
 */
public void setUpAds(){
    adContainer = (RelativeLayout) findViewById(R.id.adMobView);
    AdView adView = new AdView(SettingActivity.this);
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
    MobileAds.initialize(SettingActivity.this, getString(R.string.admob_interstitial));
    adRequest1 = new AdRequest.Builder().build();
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(getString(R.string.admob_interstitial));
    interstitial.loadAd(adRequest1);
    interstitial.setAdListener(new AdListener() {
        public void onAdClosed() {
            if (flag==1){
                finish();
            }
        }
    });

}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setUpAds();

        btnSave = (Button) findViewById(R.id.btnSave);
        rdiGroup = (RadioGroup) findViewById(R.id.rdiGroup);
        rdiEasy = (RadioButton) findViewById(R.id.rdiEasy);
        rdiMedium = (RadioButton) findViewById(R.id.rdiMedium);
        rdiHard = (RadioButton) findViewById(R.id.rdiHard);
        switchAlarm = (ToggleButton) findViewById(R.id.switchAlarm);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fitnessDB = new FitnessDB(SettingActivity.this);
        int mode = fitnessDB.getSettingMode();
        setRadioButton(mode);//for update currently selected level
        Log.d("mode>>", "" + mode);
        // Shows the time picker only while the alarm toggle is on; before any change, its
        // visibility is whatever the layout sets.
        switchAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    timePicker.setVisibility(View.VISIBLE);
                } else {
                    timePicker.setVisibility(View.GONE);
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the mode first, then the alarm, then finishes without going through
                // onBackPressed, so no interstitial shows on save.
                saveWorkoutMode();
                saveAlarm(switchAlarm.isChecked());
                Toast.makeText(SettingActivity.this, "Saved!!!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * TargetApi allows the API 23 getters to compile, and the SDK_INT check keeps older devices on
     * getCurrentHour and getCurrentMinute.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void saveAlarm(boolean isChecked) {
        if (isChecked) {
            AlarmManager alarmMgr;
            Intent alarmIntent;
            PendingIntent pendingIntent;
            int minute, hour;

            alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmIntent = new Intent(SettingActivity.this, AlarmNotificationReceiver.class);
            // Request code 0 and the same receiver intent are used in both branches, so the cancel
            // below matches this PendingIntent, and a new save replaces any earlier alarm instead
            // of adding another.
            pendingIntent = PendingIntent.getBroadcast(SettingActivity.this, 0, alarmIntent, 0);

            if (Build.VERSION.SDK_INT >= 23) {
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
            } else {
                hour = timePicker.getCurrentHour();
                minute = timePicker.getCurrentMinute();
            }

            Date now = new Date();

            Calendar calnow = Calendar.getInstance();
            Calendar calSet = Calendar.getInstance();

            calnow.setTime(now);

            calSet.setTime(now);
            calSet.set(Calendar.HOUR_OF_DAY, hour);
            calSet.set(Calendar.MINUTE, minute);
            calSet.set(Calendar.SECOND, 10);
            // A time already past today goes to tomorrow
            if (calSet.before(calnow)) {
                calSet.add(Calendar.DATE, 1);
            }

            // Set the alarm to wake the device if sleeping.
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), pendingIntent);

            // Values are not zero-padded, so 7:05 displays as "7:5".
            String hr = String.valueOf(hour);
            String min = String.valueOf(minute);
            Toast.makeText(SettingActivity.this, "Alarm will wake at : " + hr + ":" + min, Toast.LENGTH_SHORT).show();
            Log.d("DEBUG>>", "Alarm will wake at : " + hr + ":" + min);
        } else {
            // Cancelling needs a PendingIntent equal to the scheduled one, which is why it is
            // rebuilt with the same receiver and request code.
            Intent intentAlarmAlert = new Intent(SettingActivity.this, AlarmNotificationReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(SettingActivity.this, 0, intentAlarmAlert, 0);
            AlarmManager alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Stores the checked level as 0, 1 or 2 and updates the home screen label. If no radio button
     * is checked, the id matches none of the buttons, so nothing is saved.
     */
    private void saveWorkoutMode() {

        // This local id hides the field; the field is written through this.id below.
        int id = rdiGroup.getCheckedRadioButtonId();

        if (id == rdiEasy.getId()) {
            fitnessDB.saveSettingMode(0);
            this.id = 0;
            HomeActivity.level.setText("Level: Easy");
        } else if (id == rdiMedium.getId()) {
            fitnessDB.saveSettingMode(1);
            this.id = 1;
            HomeActivity.level.setText("Level: Medium");
        } else if (id == rdiHard.getId()) {
            fitnessDB.saveSettingMode(2);
            this.id = 2;
            HomeActivity.level.setText("Level: Hard");
        }
        Log.d("mmm>>", "" + this.id);
    }

    /**
     * Checks the radio button for the stored mode; a value outside 0 to 2 leaves the group's
     * checked state unchanged.
     */
    private void setRadioButton(int id) {
        if (id == 0) {
            rdiGroup.check(R.id.rdiEasy);
        } else if (id == 1) {
            rdiGroup.check(R.id.rdiMedium);
        } else if (id == 2) {
            rdiGroup.check(R.id.rdiHard);
        }

    }
    /**
     * Setting flag before showing the ad makes the close listener call finish, so the screen
     * closes either after the ad or at once through the normal back handling.
     */
    @Override
    public void onBackPressed() {
        flag=1;

        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }else {
            super.onBackPressed();
        }
    }
}
