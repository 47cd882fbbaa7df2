/*
 * Checks the splash and home screens. It covers the splash delay and that home is opened only
 * once, the level label, and the thirty day rows with their rings and rest days. It also checks
 * where each row, button and drawer item leads. The last test covers the back key, which first
 * closes the drawer and then shows the exit dialog with its store links.
 */
package com.quick.fitness;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quick.fitness.database.FitnessDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.quick.fitness.Screens.click;
import static com.quick.fitness.Screens.idle;
import static com.quick.fitness.Screens.next;
import static com.quick.fitness.Screens.nextIntent;
import static com.quick.fitness.Screens.row;
import static com.quick.fitness.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashOpensHomeAfterThreeSeconds() throws Exception {
        // The splash waits three seconds: two seconds in nothing has started, and four seconds in
        // home has started and the splash is finishing.
        FirstActivity splash = start(FirstActivity.class);
        // Real time passes here without the main looper being run.
        Thread.sleep(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Thread.sleep(2000);
        next(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWithBackOrRotatedOpensHomeOnlyOnce() throws Exception {
        // One splash is left with back and destroyed, and another is recreated as on rotation;
        // together they must start home only once.
        ActivityController<FirstActivity> left = Robolectric.buildActivity(FirstActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Robolectric.buildActivity(FirstActivity.class).setup().recreate();
        Thread.sleep(3500);
        nextIntent(HomeActivity.class);
        // No second start is queued after the one checked above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeShowsLevelAndThirtyDaysWithRingsAndRestDays() {
        // Sets the Medium level and 7 of 10 exercises done on day 5.
        new FitnessDB(RuntimeEnvironment.getApplication()).saveSettingMode(1);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().putInt("p5", 7).apply();
        HomeActivity home = start(HomeActivity.class);
        assertEquals("Level: Medium", HomeActivity.level.getText().toString());
        // No ad view is shown on home.
        assertEquals(View.GONE, home.findViewById(R.id.adMobView).getVisibility());

        RecyclerView days = home.findViewById(R.id.list_day);
        assertEquals(30, days.getAdapter().getItemCount());
        // 7 of 10 exercises gives a ring at 70.
        assertEquals(70, ((DonutProgress) row(days, 4).findViewById(R.id.donut_progress)).getProgress());
        days.scrollToPosition(0);
        idle(0);
        // Scrolls down 20 steps and then back up 20, so that reused rows are checked too. A reused
        // row must set both the ring and the image for its own day and not keep those of its last
        // day.
        for (int step = 0; step < 40; step++) {
            for (int i = 0; i < days.getChildCount(); i++) {
                View row = days.getChildAt(i);
                int day = days.getChildAdapterPosition(row) + 1;
                assertEquals("Day " + day, ((TextView) row.findViewById(R.id.ex_name)).getText().toString());
                // Every fourth day is a rest day: its ring is hidden and the image is shown in its
                // place.
                assertEquals(day % 4 == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.donut_progress).getVisibility());
                assertEquals(day % 4 == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ex_img).getVisibility());
            }
            days.scrollBy(0, step < 20 ? 100 : -100);
        }
    }

    @Test
    public void tappingADayOpensItsExercisesOrTheRestDay() {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView days = home.findViewById(R.id.list_day);
        row(days, 4).performClick();
        next(ExerciseMainActivity.class);
        assertEquals("Day 5", ExerciseMainActivity.dayno.getText().toString());
        row(days, 7).performClick();
        // Day 8, at position 7, is a rest day, so it opens RestDayActivity instead of the exercise
        // list.
        nextIntent(RestDayActivity.class);
    }

    @Test
    public void buttonsAndDrawerItemsOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.btnExcercises);
        nextIntent(ExerciseMainActivity.class);
        click(home, R.id.btnSetting);
        nextIntent(SettingActivity.class);
        click(home, R.id.btnCalendar);
        // next also builds CalendarActivity, so the calendar screen must be able to start.
        next(CalendarActivity.class);
        click(home, R.id.btnTraining);
        nextIntent(Daily_Training.class);

        NavigationView nav = home.findViewById(R.id.nav_view);
        // Each drawer item is paired with the screen it starts; the all-exercises item starts the
        // day's workout.
        int[] items = {R.id.nav_allexercise, R.id.nav_dietplan, R.id.nav_setting, R.id.nav_report};
        Class<?>[] screens = {Daily_Training.class, DietPlanMainActivity.class, SettingActivity.class, CalendarActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            nextIntent(screens[i]);
        }
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share goes through a chooser that wraps the text intent, and that text carries the store
        // link.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.quick.fitness"));
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=com.quick.fitness",
                shadowOf(home).getNextStartedActivity().getDataString());

        // The floating button shows a message containing this text in the window.
        click(home, R.id.fab);
        assertTrue(AppStart.texts(home.getWindow().getDecorView()).contains("Replace with your own action"));
    }

    @Test
    public void backClosesTheDrawerThenOffersToLeave() {
        HomeActivity home = start(HomeActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The drawer closes with an animation. The loop lets time pass and drives its scroll, up
        // to 20 steps of 50 ms each, until the drawer reports closed.
        for (int i = 0; i < 20 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer, so no dialog has appeared yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Rate Us", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The negative button opens the developer's page on the store.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.dev_name),
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}
