/*
 * Steps through a day's exercise list one countdown at a time. The day comes from the list
 * screen's label or the last saved day, the countdown length from the saved level, and the
 * exercises from a fresh ExerciseMainActivity's data. Each press of start disables the button and
 * runs one countdown. When it ends, the day's count in the "pref" file rises by one, capped at 10,
 * and the next exercise is shown. After the last exercise the screen closes.
 */
package com.quick.fitness;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quick.fitness.database.FitnessDB;
import com.quick.fitness.models.Excercise;
import com.quick.fitness.utils.Common;

import java.util.List;

import pl.droidsonroids.gif.GifTextView;

/**
 * Runs the ten exercises of one day in order. Each finished exercise raises the day's count in the
 * "pref" file, which HomeActivity reads into the static fields below.
 */
public class Daily_Training extends AppCompatActivity {
    /**
     * There is one field per training day, named like the preference keys. Multiples of four are
     * left out because those days are rest days.
     */
    public static int p1, p2, p3, p5, p6, p7, p9, p10, p11, p13, p14, p15, p17, p18, p19, p21, p22, p23,
            p25, p26, p27, p29, p30;

    Button btnStart;
    TextView title, timer;
    GifTextView detail_image;
    SharedPreferences sharedPreferences;
    List<Excercise> excerciseList;
    String day;
    /**
     * index is the position in excerciseList of the exercise on screen. timeLimit is in
     * milliseconds, the unit CountDownTimer takes.
     */
    int timeLimit, index = 0;
    CountDownTimer countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_training);
        title = (TextView) findViewById(R.id.title);
        timer = (TextView) findViewById(R.id.timer);
        detail_image = (GifTextView) findViewById(R.id.detail_image);
        btnStart = (Button) findViewById(R.id.btnStart);
        sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);

        // The day shown by the exercise list when it was opened for a day, else the day last
        // trained, else the first day.
        if (ExerciseMainActivity.dayno != null && ExerciseMainActivity.dayno.length() > 0) {
            day = ExerciseMainActivity.dayno.getText().toString();
        } else {
            day = sharedPreferences.getString("dayno", "Day 1");
        }
        // Mode 1 picks Medium and mode 2 picks Hard. Mode 0, and any other value, falls back to
        // Easy.
        int mode = new FitnessDB(this).getSettingMode();
        if (mode == 1) {
            timeLimit = Common.TIME_LIMIT_MEDIUM;
        } else if (mode == 2) {
            timeLimit = Common.TIME_LIMIT_HARD;
        } else {
            timeLimit = Common.TIME_LIMIT_EASY;
        }
        // The activity is created only to run initData, so this screen gets the same exercises, in
        // the same order, as the list screen.
        ExerciseMainActivity exercises = new ExerciseMainActivity();
        exercises.initData();
        excerciseList = exercises.excerciseList;
        showExcercise();

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second press cannot start another countdown over the running one;
                // showExcercise enables it again.
                btnStart.setEnabled(false);
                countDown = new CountDownTimer(timeLimit, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Shows the whole seconds left, rounded down.
                        timer.setText("" + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        // Saved at once, so a workout left halfway keeps what was done.
                        String key = "p" + day.replaceAll("\\D", "");
                        // Capped at 10 so repeating a finished day keeps the count at ten: 9
                        // becomes 10, and 10 stays 10.
                        sharedPreferences.edit().putInt(key, Math.min(sharedPreferences.getInt(key, 0) + 1, 10))
                                .putString("dayno", day).apply();
                        index++;
                        // Past the last exercise the day is done; its count was already saved
                        // above.
                        if (index < excerciseList.size()) {
                            showExcercise();
                        } else {
                            Toast.makeText(Daily_Training.this, day + " Finished!!!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exercise left before its countdown ends is not counted.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Shows the exercise at index, clears the last countdown's digits and lets start be pressed
     * again. index must be inside the list.
     */
    private void showExcercise() {
        Excercise excercise = excerciseList.get(index);
        detail_image.setBackgroundResource(excercise.getImage_id());
        title.setText(day + ": " + excercise.getName());
        timer.setText("");
        btnStart.setEnabled(true);
    }
}
