/*
 * Checks the diet plan reached through the home drawer. One test checks the list of seven days,
 * and the other checks the detail screen a day opens: its meals in order and its two ways to
 * close.
 */
package com.quick.fitness;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quick.fitness.Screens.click;
import static com.quick.fitness.Screens.next;
import static com.quick.fitness.Screens.nextIntent;
import static com.quick.fitness.Screens.row;
import static com.quick.fitness.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {

    /**
     * Opens the list the way a user does, through the drawer item, and returns its RecyclerView.
     */
    private RecyclerView openDays() {
        ((NavigationView) start(HomeActivity.class).findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_dietplan, 0);
        return next(DietPlanMainActivity.class).findViewById(R.id.list_dietday);
    }

    @Test
    public void dietPlanListsSevenDays() {
        RecyclerView days = openDays();
        assertEquals(7, days.getAdapter().getItemCount());
        for (int day = 1; day <= 7; day++) {
            // Each row is itself the text view holding the day's name.
            assertEquals("Day " + day, ((TextView) row(days, day - 1)).getText().toString());
        }
    }

    @Test
    public void tappingADayShowsItsMealsAndBackCloses() {
        RecyclerView days = openDays();
        row(days, 2).performClick();
        // The intent that the row started is kept so the detail screen can be opened twice for the
        // same day.
        Intent day3 = nextIntent(DietplanDetailActivity.class);
        DietplanDetailActivity detail = start(DietplanDetailActivity.class, day3);
        // texts returns only shown, non-empty text views in view order: here the day name followed
        // by the four meals.
        assertEquals(Arrays.asList("Day 3",
                "1. 1 cup of tea\n2. 2 scrambled eggs(no butter or oil)\n3. 1 piece of whole-grain bread or toast",
                "1. 1 grapefruit or orange\n2. Cooked or baked beans (soybean,lentils,black beans,kidney beans,etc.)",
                "1. Any no-salted nuts",
                "1. Smoothie\n2. Fat-free yogurt\n3. Fruit salad(apple,pear,orange,grapefruit,pineapple,etc.)"),
                AppStart.texts(detail.findViewById(android.R.id.content)));
        click(detail, R.id.back);
        assertTrue(detail.isFinishing());
        // A second detail screen checks that the back key closes it as well, as the back button
        // did for the first.
        DietplanDetailActivity again = start(DietplanDetailActivity.class, day3);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
