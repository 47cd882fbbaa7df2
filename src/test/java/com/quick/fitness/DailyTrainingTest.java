/*
 * Checks the full-day workout from both of its entry points: a day picked on the home list, and
 * the home training button with no day picked. The test follows each screen the app starts and
 * advances the main looper's clock through every countdown. It then reads the counts saved in the
 * "pref" file and the progress ring they produce on the home list.
 */
package com.quick.fitness;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quick.fitness.database.FitnessDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.quick.fitness.Screens.click;
import static com.quick.fitness.Screens.idle;
import static com.quick.fitness.Screens.next;
import static com.quick.fitness.Screens.row;
import static com.quick.fitness.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyTrainingTest {
    /**
     * This is the same preferences file that Daily_Training writes, reached through the test
     * application.
     */
    private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0);

    @Test
    public void finishedExercisesOfDayFiveShowOnHome() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView days = home.get().findViewById(R.id.list_day);
        // Position 4 is Day 5.
        row(days, 4).performClick();
        // Home is paused and stopped so that restarting it below makes it read the saved counts
        // again, as returning from a workout would.
        home.pause().stop();
        click(next(ExerciseMainActivity.class), R.id.btnstartall);
        Daily_Training training = next(Daily_Training.class);
        TextView title = training.findViewById(R.id.title);
        assertEquals("Day 5: Jumping Jacks", title.getText().toString());
        click(training, R.id.btnStart);
        // Ten seconds covers a whole Easy countdown, since no level is saved in this test, so the
        // next exercise appears.
        idle(10);
        assertEquals("Day 5: Push-Ups", title.getText().toString());
        click(training, R.id.btnStart);
        idle(10);
        // The workout is left after two exercises; both stay counted.
        training.onBackPressed();
        assertTrue(training.isFinishing());

        assertEquals(2, pref.getInt("p5", 0));
        assertEquals("Day 5", pref.getString("dayno", null));
        home.restart().resume();
        // Two of ten exercises gives a ring at 20.
        assertEquals(20, ((DonutProgress) row(days, 4).findViewById(R.id.donut_progress)).getProgress());
    }

    @Test
    public void trainingImageRunsTheFirstDayAtTheSavedLevelToTheEnd() {
        // Clears the label that an earlier screen may have left in the static field. The day then
        // comes from "dayno", which is unset here, so Day 1 is used.
        ExerciseMainActivity.dayno = null;
        new FitnessDB(RuntimeEnvironment.getApplication()).saveSettingMode(2);
        // Starting at 9 shows the cap: the first finished exercise makes 10, and the nine after it
        // keep it there.
        pref.edit().putInt("p1", 9).apply();
        click(start(HomeActivity.class), R.id.btnTraining);
        Daily_Training training = next(Daily_Training.class);
        click(training, R.id.btnStart);
        // Hard is 30 seconds, so after 29 seconds nothing is saved yet, and the count rises only
        // when the 30th second passes.
        idle(29);
        assertEquals(9, pref.getInt("p1", 0));
        idle(1);
        assertEquals(10, pref.getInt("p1", 0));
        assertEquals("Day 1", pref.getString("dayno", null));
        for (int exercise = 2; exercise <= 10; exercise++) {
            click(training, R.id.btnStart);
            idle(30);
        }
        assertEquals(10, pref.getInt("p1", 0));
        assertEquals("Day 1 Finished!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(training.isFinishing());
    }
}
