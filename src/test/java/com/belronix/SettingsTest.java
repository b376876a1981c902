/*
 * Drives the settings, reminder, boot and backup code through Robolectric and checks the effects.
 * Those effects are SharedPreferences files, alarms in the shadow AlarmManager, posted
 * notifications, toasts and rows in the stats table. Dialogs are confirmed with the positive
 * button, and the main looper is idled so posted work runs before each assert. Backup and restore
 * run with AsyncTask work executed inline. They also need a symbolic link at the device data path
 * that points to the app's data folder; the link is removed afterwards.
 */
package com.belronix;

import static org.junit.Assert.assertArrayEquals;
import static com.belronix.Screens.assertStarted;
import static com.belronix.Screens.insertRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TimePicker;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

	private SharedPreferences prefs(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static void idle() {
		// Runs everything queued on the main looper, so clicks that post work, dialogs and
		// broadcasts take effect before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void answerYes() {
		// Acts on the latest dialog shown in the process, so it must follow the click that opened
		// that dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private List<ScheduledAlarm> scheduled() {
		return shadowOf(alarms).getScheduledAlarms();
	}

	private List<Integer> days(List<ScheduledAlarm> list) {
		List<Integer> days = new ArrayList<Integer>();
		Calendar calendar = Calendar.getInstance();
		for (ScheduledAlarm alarm : list) {
			// Each alarm must fire in the future and repeat weekly. Its day of week is read in the
			// default time zone, and the list is sorted so order of scheduling does not matter.
			// For example, alarms set Friday, Monday, Wednesday give [2, 4, 6].
			assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
			assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
			calendar.setTimeInMillis(alarm.triggerAtTime);
			days.add(calendar.get(Calendar.DAY_OF_WEEK));
		}
		days.sort(null);
		return days;
	}

	private int countRows() {
		DBHelper helper = new DBHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		int count = (int) android.database.DatabaseUtils.queryNumEntries(db, "stats");
		helper.close();
		return count;
	}

	/** Backup and restore use the device's path of the database: it is linked to the app's data folder. */
	private interface DeviceStep {
		void run() throws Exception;
	}

	private void onDevicePath(DeviceStep step) throws Exception {
		Path device = Paths.get("/data/data/com.belronix");
		Files.createDirectories(device.getParent());
		Files.deleteIfExists(device);
		// Replaces anything already at the path with a link to Robolectric's data folder, so code
		// that opens files under the fixed device path reaches the test database. The link is
		// deleted in finally even when the step fails.
		Files.createSymbolicLink(device, Paths.get(context.getApplicationInfo().dataDir));
		try {
			step.run();
		} finally {
			Files.delete(device);
		}
	}

	@Test
	public void remindersOffStoresItCancelsTheAlarmsAndOnStoresItAgain() {
		// formatDay must be stored before the reminder screen sets its alarms, because the alarm
		// days come from it.
		prefs("DayPREF").edit().putString("formatDay", "one").commit();
		Robolectric.buildActivity(AlarmActivity.class).setup().get().findViewById(R.id.button).performClick();
		assertEquals(3, scheduled().size());

		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertEquals(View.GONE, settings.findViewById(R.id.notifyes).getVisibility());
		settings.findViewById(R.id.notifno).performClick();
		assertFalse(prefs("notifPREF").getBoolean("notif", true));
		assertEquals(context.getString(R.string.notifoff), ShadowToast.getTextOfLatestToast());
		assertStarted(settings, AlarmActivity.class);
		// A fresh reminder screen with notif false finishes at once and cancels all three alarms.
		AlarmActivity off = Robolectric.buildActivity(AlarmActivity.class).setup().get();
		assertTrue(off.isFinishing());
		assertEquals(0, scheduled().size());

		Settings again = Robolectric.buildActivity(Settings.class).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.notifyes).getVisibility());
		again.findViewById(R.id.notifyes).performClick();
		assertTrue(prefs("notifPREF").getBoolean("notif", false));
		assertStarted(again, AlarmActivity.class);
	}

	@Test
	public void reminderTimeIsStoredAndSetsThreeWeeklyAlarmsOnTheFormatsDays() {
		String[] formats = { "one", "two" };
		int[][] expected = { { Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY },
				{ Calendar.TUESDAY, Calendar.THURSDAY, Calendar.SATURDAY } };
		// Both formats run in one test. The second pass still finds exactly three days, so the
		// earlier format's alarms must have been replaced, not added to.
		for (int i = 0; i < formats.length; i++) {
			prefs("DayPREF").edit().putString("formatDay", formats[i]).commit();
			AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class).setup().get();
			TimePicker picker = (TimePicker) screen.findViewById(R.id.timePicker);
			// The picker values are what the button click reads. 7:30 must come back both in
			// TimePREF and in every alarm's trigger time.
			picker.setCurrentHour(7);
			picker.setCurrentMinute(30);

			screen.findViewById(R.id.button).performClick();

			assertEquals(7, prefs("TimePREF").getInt("hour", -1));
			assertEquals(30, prefs("TimePREF").getInt("min", -1));
			List<Integer> days = days(scheduled());
			assertArrayEquals(expected[i], days.stream().mapToInt(Integer::intValue).toArray());
			for (ScheduledAlarm alarm : scheduled()) {
				Calendar at = Calendar.getInstance();
				at.setTimeInMillis(alarm.triggerAtTime);
				assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
				assertEquals(30, at.get(Calendar.MINUTE));
			}
		}
	}

	private void assertReminderOpensMainActivity() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		assertEquals(1, posted.size());
		Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void theReceiversAlarmPostsTheReminder() throws Exception {
		prefs("DayPREF").edit().putString("formatDay", "one").commit();
		Robolectric.buildActivity(AlarmActivity.class).setup().get().findViewById(R.id.button).performClick();

		// send fires the first alarm's PendingIntent as the alarm manager would, and the receiver
		// behind it runs once the looper idles.
		scheduled().get(0).operation.send();
		idle();

		assertReminderOpensMainActivity();
	}

	@Test
	public void afterARebootTheAlarmsAreSetAgainAndTheServicePostsTheReminder() throws Exception {
		prefs("DayPREF").edit().putString("formatDay", "two").commit();
		// Boot handling reads the stored format and time, so both must be in place before the
		// broadcast.
		prefs("TimePREF").edit().putInt("hour", 18).putInt("min", 15).commit();

		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();

		assertEquals(List.of(Calendar.TUESDAY, Calendar.THURSDAY, Calendar.SATURDAY), days(scheduled()));
		scheduled().get(0).operation.send();
		idle();
		// The alarm is expected to start MyAlarmService. The test builds that service itself and
		// calls onStartCommand with start id 4, so the reminder is posted in this process.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MyAlarmService.class.getName(), service.getComponent().getClassName());
		MyAlarmService alarmService = Robolectric.buildService(MyAlarmService.class, service).create().get();
		// START_NOT_STICKY means the system does not restart the service after killing it.
		assertEquals(Service.START_NOT_STICKY, alarmService.onStartCommand(service, 0, 4));
		assertReminderOpensMainActivity();

		// With reminders off, a later boot must cancel the three alarms set earlier and leave
		// none.
		prefs("notifPREF").edit().putBoolean("notif", false).commit();
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(0, scheduled().size());
	}

	@Test
	public void clearStatisticsEmptiesStatsResetsTheSetupAndStartsAgain() {
		// One finished row, the set-up flag and week three give the clear something to undo.
		insertRow(1, System.currentTimeMillis() / 1000, 0, 30);
		prefs("ActivityPREF").edit().putBoolean("activity_executed", true).commit();
		prefs("DayPREF").edit().putString("week", "third").commit();
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.clean).performClick();

		// Confirming clears everything and then calls System.exit, so the yes click must run
		// inside expectExit. The checks after it see what was done before the exit.
		Exits.expectExit(SettingsTest::answerYes);

		assertEquals(0, countRows());
		assertFalse(prefs("ActivityPREF").getBoolean("activity_executed", true));
		assertEquals("first", prefs("DayPREF").getString("week", ""));
		// The restart is looked for on the application's shadow, where it is expected to be
		// recorded, not on the Settings activity.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backupCopiesTheDatabaseAndRestoreBringsItBack() throws Exception {
		// Runs AsyncTask work at once on the calling thread, so the backup and restore toasts are
		// up before the next assert.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File backup = new File(Environment.getExternalStorageDirectory(), "Android/data/com.belronix/belronix");
		onDevicePath(() -> {
			Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
			// Restoring before any backup exists is expected to fail with the restoreDb2 toast.
			settings.findViewById(R.id.btnRestore).performClick();
			answerYes();
			assertEquals(context.getString(R.string.restoreDb2), ShadowToast.getTextOfLatestToast());

			insertRow(1, System.currentTimeMillis() / 1000, 0, 42);
			settings.findViewById(R.id.btnBackup).performClick();
			answerYes();
			assertEquals(context.getString(R.string.backupDb1), ShadowToast.getTextOfLatestToast());
			// The backup file on external storage now holds the database with its one row, sum 42.
			assertTrue(backup.length() > 0);

			insertRow(1, System.currentTimeMillis() / 1000, 0, 43);
			// There are now two rows: 42 from before the backup and 43 from after it. Restoring
			// must bring back only the first.
			assertEquals(2, countRows());
			settings.findViewById(R.id.btnRestore).performClick();
			answerYes();
			assertEquals(context.getString(R.string.restoreDb1), ShadowToast.getTextOfLatestToast());
			assertEquals(1, countRows());

			assertTrue(backup.delete());
			// With the backup file gone, opening it through UpdateDb throws, and the live table
			// keeps its one row.
			assertThrows(SQLException.class, () -> new UpdateDb(context, "belronix", 1).openDataBase());
			assertEquals(1, countRows());
		});
	}

	@Test
	public void backupWithoutADatabaseOnTheDevicePathFails() {
		// No link exists at the device path here, so backup cannot find the database and shows
		// backupDb2.
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.btnBackup).performClick();
		answerYes();
		assertEquals(context.getString(R.string.backupDb2), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateButtonOpensTheStorePage() {
		Screens.assertOpensStorePage(Robolectric.buildActivity(Settings.class).setup().get(), R.id.btnAssess);
	}

	@Test
	public void bareScreensShowTheWeekAndSettingsLayouts() {
		// These two screens are only checked for inflating a layout that holds the given view.
		assertNotNull(Robolectric.buildActivity(NextActivity.class).setup().get().findViewById(R.id.nextweek));
		assertNotNull(Robolectric.buildActivity(TwoActivity.class).setup().get().findViewById(R.id.btnBackup));
	}
}
