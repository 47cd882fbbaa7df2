/*
 * Checks the settings screen opened from home. The tests cover the saved level and its effect on
 * the home label and the countdown length, the daily reminder's alarm at the day's edge times and
 * its removal when switched off, and the notification the alarm posts. Each test drives the
 * screen's own controls and save button. It then reads the database, the shadow alarm manager or
 * the notification manager.
 */
package com.quick.fitness;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.quick.fitness.database.FitnessDB;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import static com.quick.fitness.Screens.click;
import static com.quick.fitness.Screens.next;
import static com.quick.fitness.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Alarms set through the system alarm manager are recorded here, so the tests can read them
     * and fire them.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    private SettingActivity openSettings() {
        click(start(HomeActivity.class), R.id.btnSetting);
        return next(SettingActivity.class);
    }

    /** Saves the settings with the reminder switched on at the given time, or off. */
    private void saveReminder(boolean on, int hour, int minute) {
        SettingActivity settings = openSettings();
        ((ToggleButton) settings.findViewById(R.id.switchAlarm)).setChecked(on);
        TimePicker picker = settings.findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(settings, R.id.btnSave);
    }

    @Test
    public void savedLevelShowsOnHomeAndSetsTheTimer() {
        SettingActivity settings = openSettings();
        RadioGroup levels = settings.findViewById(R.id.rdiGroup);
        // Easy is checked while no level is saved.
        assertEquals(R.id.rdiEasy, levels.getCheckedRadioButtonId());
        levels.check(R.id.rdiHard);
        click(settings, R.id.btnSave);
        assertEquals(2, new FitnessDB(context).getSettingMode());
        assertEquals("Level: Hard", HomeActivity.level.getText().toString());
        assertEquals("Saved!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // Reopening settings shows the saved level checked.
        assertEquals(R.id.rdiHard, ((RadioGroup) openSettings().findViewById(R.id.rdiGroup)).getCheckedRadioButtonId());

        // The exercise screen is opened directly with a picture id, and it runs its countdown at
        // the Hard level saved above.
        ViewExcercisesActivity exercise = start(ViewExcercisesActivity.class,
                new Intent(context, ViewExcercisesActivity.class).putExtra("image_id", R.drawable.exercise1));
        click(exercise, R.id.btnStart);
        // Right after start, the timer already shows the full 30 seconds of the Hard level.
        assertEquals("30", ((TextView) exercise.findViewById(R.id.timer)).getText().toString());
    }

    @Test
    public void reminderIsSetForItsNextTimeAndCancelledWhenOff() {
        // Midnight and the minute before it are the edge times: the alarm must fall within the
        // next 24 hours, which means tomorrow when that time has already passed today.
        for (int[] time : new int[][]{{0, 0}, {23, 59}}) {
            saveReminder(true, time[0], time[1]);
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
            // The alarm is in the future and at most one day ahead.
            assertTrue(wait > 0 && wait <= 24 * 3600 * 1000);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Compared as minutes of the day, so 23:59 gives 23 * 60 + 59 = 1439.
            assertEquals(time[0] * 60 + time[1], at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
            assertEquals(AlarmNotificationReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        saveReminder(false, 0, 0);
        // Switching the reminder off and saving leaves no alarm set.
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void alarmPostsTheReminder() throws Exception {
        saveReminder(true, 7, 30);
        // Fires the alarm's pending broadcast as the system would at the set time.
        alarms.getNextScheduledAlarm().operation.send();
        Screens.idle(0);
        Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(context.getString(R.string.app_name), shadowOf(reminder).getContentTitle());
    }
}
