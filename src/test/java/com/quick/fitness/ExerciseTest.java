/*
 * Checks the exercise list opened from the home button and the single-exercise screen that a row
 * opens. It also covers that screen's countdown at the saved level, an early press of DONE, and
 * the start-all button that opens the whole day.
 */
package com.quick.fitness;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.quick.fitness.database.FitnessDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.quick.fitness.Screens.click;
import static com.quick.fitness.Screens.idle;
import static com.quick.fitness.Screens.next;
import static com.quick.fitness.Screens.nextIntent;
import static com.quick.fitness.Screens.row;
import static com.quick.fitness.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    private ExerciseMainActivity openList() {
        click(start(HomeActivity.class), R.id.btnExcercises);
        return next(ExerciseMainActivity.class);
    }

    /**
     * position is the row's index in the list, 0 for the first exercise.
     */
    private ViewExcercisesActivity openExercise(int position) {
        row((RecyclerView) openList().findViewById(R.id.list_ex), position).performClick();
        return next(ViewExcercisesActivity.class);
    }

    @Test
    public void listShowsTheTenExercises() {
        ExerciseMainActivity list = openList();
        // Opened from the home button rather than a day row, the day label stays empty, which
        // Daily_Training treats as no day chosen.
        assertEquals("", ExerciseMainActivity.dayno.getText().toString());
        RecyclerView exercises = list.findViewById(R.id.list_ex);
        assertEquals(10, exercises.getAdapter().getItemCount());
        assertEquals("Jumping Jacks", ((TextView) row(exercises, 0).findViewById(R.id.ex_name)).getText().toString());
        assertEquals("Side Plank", ((TextView) row(exercises, 9).findViewById(R.id.ex_name)).getText().toString());
    }

    @Test
    public void tappingAnExerciseShowsItsPictureNameAndDescription() {
        ViewExcercisesActivity exercise = openExercise(1);
        assertEquals("Push-Ups", ((TextView) exercise.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) exercise.findViewById(R.id.txtdescription)).getText().toString()
                .startsWith("• Place your hands slightly wider"));
        assertNotNull(exercise.findViewById(R.id.detail_image).getBackground());
    }

    @Test
    public void startCountsDownForTheLevelThenCloses() {
        // Medium level gives a 20-second countdown.
        new FitnessDB(RuntimeEnvironment.getApplication()).saveSettingMode(1);
        ViewExcercisesActivity exercise = openExercise(0);
        click(exercise, R.id.btnStart);
        // While the countdown runs, the start button reads DONE.
        assertEquals("DONE", ((Button) exercise.findViewById(R.id.btnStart)).getText().toString());
        // After 19 of the 20 seconds one second is left, and the screen stays open until that last
        // second passes.
        idle(19);
        assertEquals("1", ((TextView) exercise.findViewById(R.id.timer)).getText().toString());
        assertFalse(exercise.isFinishing());
        idle(1);
        assertEquals("You have Finished!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(exercise.isFinishing());
    }

    @Test
    public void doneDuringTheCountdownClosesAtOnce() {
        ViewExcercisesActivity exercise = openExercise(2);
        click(exercise, R.id.btnStart);
        idle(3);
        // This second press hits DONE, which closes the screen before the countdown ends.
        click(exercise, R.id.btnStart);
        assertTrue(exercise.isFinishing());
    }

    @Test
    public void startAllOpensTheWholeDay() {
        click(openList(), R.id.btnstartall);
        // nextIntent asserts that the started screen is Daily_Training.
        nextIntent(Daily_Training.class);
    }
}
