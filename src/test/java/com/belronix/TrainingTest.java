/*
 * Runs Training and its neighbouring screens against Robolectric's paused clock. open stores
 * level, week, day, format and the chosen exercise before the screen is built. rest advances the
 * main looper to run timers, and rows reads the stats table back. Each tap on the timer button
 * records one set. It must update a single row in place, with sum growing and rem_rep counting
 * down to 0.
 */
package com.belronix;

import static com.belronix.Screens.assertStarted;
import static com.belronix.Screens.insertRow;
import static com.belronix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final String[] monday = context.getResources().getStringArray(R.array.monday);
	private final String[] wednesday = context.getResources().getStringArray(R.array.wednesday);
	private final String[] friday = context.getResources().getStringArray(R.array.friday);

	@Before
	public void knowTheSound() {
		// Robolectric's media player needs info for every data source. A 200 ms length with no
		// preparation delay lets the screen's sounds prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	private SharedPreferences day() {
		return context.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
	}

	private Training start(String level, String week, String weekDay, String exercise) {
		return open(level, week, weekDay, exercise).get();
	}

	private ActivityController<Training> open(String level, String week, String weekDay, String exercise) {
		day().edit().putString("level", level).putString("week", week).putString("day", weekDay)
				.putString("formatDay", "one").putString("market", "no").commit();
		context.getSharedPreferences("trainingPREF", Context.MODE_PRIVATE).edit()
				.putString("ypr", exercise).commit();
		return Robolectric.buildActivity(Training.class).setup();
	}

	private static void rest(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger's tap, which a button that takes no clicks ignores. */
	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// performClick calls the listener directly. This down/up pair goes through the view's
		// touch handling instead, so the result depends on whether the button still accepts
		// clicks.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** rep1..rep5, sum and rem_rep of each row of the exercise, oldest first. */
	private int[][] rows(int exercise) {
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		Cursor c = db.rawQuery("SELECT rep1, rep2, rep3, rep4, rep5, sum, rem_rep FROM stats WHERE exs_id = ? ORDER BY id",
				new String[] { String.valueOf(exercise) });
		int[][] rows = new int[c.getCount()][7];
		// Columns 0 to 4 are the reps, 5 is the sum and 6 is rem_rep, which the tests index as
		// row[5] and row[6].
		for (int i = 0; c.moveToNext(); i++)
			for (int j = 0; j < 7; j++) rows[i][j] = c.getInt(j);
		c.close();
		db.close();
		return rows;
	}

	@Test
	public void dayListShowsTheDaysExercisesAndATapOpensTraining() {
		day().edit().putString("level", "easy").putString("week", "first").putString("day", "friday")
				.putString("formatDay", "two").commit();
		Spisok list = Robolectric.buildActivity(Spisok.class).setup().get();

		// The entry at index 5 of the day array is expected as the title for friday.
		assertEquals(context.getResources().getStringArray(R.array.day)[5], text(list, R.id.day));
		ListView lv = (ListView) list.findViewById(R.id.lvMain);
		// Friday lists seven exercises. The fifth is clicked, and it must be saved as ypr before
		// Training starts.
		assertEquals(7, lv.getAdapter().getCount());
		assertEquals(friday[4], lv.getAdapter().getItem(4));

		lv.performItemClick(lv.getAdapter().getView(4, null, lv), 4, 4);
		assertEquals(friday[4], context.getSharedPreferences("trainingPREF", Context.MODE_PRIVATE).getString("ypr", ""));
		assertStarted(list, Training.class);
		assertTrue(list.isFinishing());

		Spisok again = Robolectric.buildActivity(Spisok.class).setup().get();
		// Back from the list returns to WeekDay, and btnNewProject opens a VIEW intent.
		again.onBackPressed();
		assertStarted(again, WeekDay.class);
		again.findViewById(R.id.btnNewProject).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(again).getNextStartedActivity().getAction());
	}

	@Test
	public void fourSetsWithRestBetweenThemMakeOneFinishedRow() {
		Training t = start("easy", "first", "monday", monday[3]);
		// Easy, week one, Monday's fourth exercise shows the plan 7-7-7-5+ and offers 7 for the
		// first set.
		assertEquals("7-7-7-5+", text(t, R.id.podxodu));
		assertEquals("7", text(t, R.id.buttTimer));
		// The running sums are 7, then 7 + 7 = 14, then 21, then 21 + 5 = 26, while rem_rep falls
		// 3, 2, 1, 0.
		int[] sums = { 7, 14, 21, 26 };
		for (int set = 0; set < 4; set++) {
			tap(t, R.id.buttTimer);
			int[] row = rows(4)[0];
			assertEquals(sums[set], row[5]);
			assertEquals(3 - set, row[6]);
			if (set < 3) {
				// After a set the status reads rest within 5 seconds and set again 60 seconds
				// later, so the next set is ready by 65 seconds.
				rest(5);
				assertEquals(context.getString(R.string.rest), text(t, R.id.status));
				rest(60);
				assertEquals(context.getString(R.string.set), text(t, R.id.status));
			}
		}
		// After the fourth set, a further touch must not add a row or change the saved reps. The
		// button shows timertrue and relBar is hidden.
		touch(t.findViewById(R.id.buttTimer));
		int[][] rows = rows(4);
		assertEquals(1, rows.length);
		assertEquals(26, rows[0][5]);
		assertEquals(7, rows[0][0]);
		assertEquals(7, rows[0][1]);
		assertEquals(7, rows[0][2]);
		assertEquals(5, rows[0][3]);
		assertEquals(R.drawable.timertrue, shadowOf(t.findViewById(R.id.buttTimer).getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, t.findViewById(R.id.relBar).getVisibility());
	}

	@Test
	public void skipRestShowsTheNextTargetAtOnce() {
		// Medium, week one, Wednesday's first exercise is stored as exercise 7, which is why the
		// row is read with rows(7).
		Training t = start("medium", "first", "wednesday", wednesday[0]);
		assertEquals("18-18-16", text(t, R.id.podxodu));
		tap(t, R.id.buttTimer);
		rest(3);
		assertEquals(View.VISIBLE, t.findViewById(R.id.dontrest).getVisibility());

		// Skipping the rest shows the next target, 18, at once. After the second set the sum is 18
		// + 18 = 36.
		tap(t, R.id.dontrest);

		assertEquals("18", text(t, R.id.buttTimer));
		assertEquals(context.getString(R.string.set), text(t, R.id.status));
		assertEquals(View.GONE, t.findViewById(R.id.dontrest).getVisibility());
		tap(t, R.id.buttTimer);
		assertEquals(36, rows(7)[0][5]);
	}

	@Test
	public void anEditedSetStaysWithinOneTo99AndIsTheOneSaved() {
		Training t = start("easy", "first", "monday", monday[3]);
		tap(t, R.id.btnEditRep);
		// Runs the pending fragment transaction so the dialog can be found by its tag dlg1.
		t.getSupportFragmentManager().executePendingTransactions();
		EditRepDialog dialog = (EditRepDialog) t.getSupportFragmentManager().findFragmentByTag("dlg1");
		TextView shown = (TextView) dialog.getDialog().findViewById(R.id.editRep);
		assertEquals("7", shown.getText().toString());
		// Ten minus clicks from 7 stop at 1, and a hundred plus clicks stop at 99. One more minus
		// gives 98, which Yes puts on the timer button and the next set saves.
		for (int i = 0; i < 10; i++) dialog.getDialog().findViewById(R.id.minus).performClick();
		assertEquals("1", shown.getText().toString());
		for (int i = 0; i < 100; i++) dialog.getDialog().findViewById(R.id.plus).performClick();
		assertEquals("99", shown.getText().toString());
		dialog.getDialog().findViewById(R.id.minus).performClick();

		dialog.getDialog().findViewById(R.id.btnYes).performClick();
		assertEquals("98", text(t, R.id.buttTimer));
		tap(t, R.id.buttTimer);

		assertEquals(98, rows(4)[0][0]);
		assertEquals(98, rows(4)[0][5]);
	}

	@Test
	public void stopSavesTheSetAsZeroAndTheRunGoesOn() {
		Training t = start("easy", "first", "monday", monday[3]);
		tap(t, R.id.buttTimer);
		// Waiting 61 seconds lets the rest end. Stopping then records the second set as 0, so the
		// sum stays 7 and two sets remain.
		rest(61);

		tap(t, R.id.btnStopRep);

		int[] row = rows(4)[0];
		assertEquals(0, row[1]);
		assertEquals(7, row[5]);
		assertEquals(2, row[6]);
		rest(61);
		// After another rest the third set is offered at 7.
		assertEquals("7", text(t, R.id.buttTimer));
	}

	@Test
	public void aRecentFinishedRunAsksToRedoAndAnUnfinishedOneIsDroppedSilently() {
		// A finished row one hour old counts as recent, so opening the same exercise asks whether
		// to redo it, and yes deletes the row.
		insertRow(4, System.currentTimeMillis() / 1000 - 3600, 0, 7);
		start("easy", "first", "monday", monday[3]);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, rows(4).length);

		ShadowAlertDialog.reset();
		insertRow(4, System.currentTimeMillis() / 1000 - 3600, 0, 7);
		Training keep = start("easy", "first", "monday", monday[3]);
		// No keeps the row and returns to Spisok.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows(4).length);
		assertStarted(keep, Spisok.class);
		assertTrue(keep.isFinishing());

		ShadowAlertDialog.reset();
		// An unfinished row an hour old and a finished row 90000 seconds (25 hours) old bring no
		// prompt. The unfinished row is deleted and the old finished one is kept.
		insertRow(3, System.currentTimeMillis() / 1000 - 3600, 2, 7);
		insertRow(2, System.currentTimeMillis() / 1000 - 90000, 0, 7);
		start("easy", "first", "monday", monday[2]);
		start("easy", "first", "monday", monday[1]);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, rows(3).length);
		assertEquals(1, rows(2).length);
	}

	@Test
	public void theTimedExerciseEndsInMarketAndSharingOnMondayAndInResultOnFriday() {
		Training mon = start("easy", "first", "monday", monday[5]);
		// Monday's sixth exercise is timed, planned as 6 minutes, and saved under exercise id 6.
		assertEquals("6 " + context.getString(R.string.minutes), text(mon, R.id.podxodu));
		tap(mon, R.id.buttTimer);
		rest(10);
		assertEquals("5:49", text(mon, R.id.buttTimer));
		rest(50);
		assertEquals("4:59", text(mon, R.id.buttTimer));
		// Running out the six minutes saves one finished row with sum 6 and sets market to yes. It
		// also opens Market and shows the share buttons.
		rest(6 * 60);
		int[] row = rows(6)[0];
		assertEquals(6, row[5]);
		assertEquals(0, row[6]);
		assertEquals("yes", day().getString("market", ""));
		assertStarted(mon, Market.class);
		assertEquals(View.VISIBLE, mon.findViewById(R.id.linSocialNetwork).getVisibility());

		Training fri = start("easy", "first", "friday", friday[6]);
		tap(fri, R.id.buttTimer);
		// On Friday the timed exercise is expected to end within nine minutes and lead to Result
		// instead of Market.
		rest(9 * 60);
		assertStarted(fri, Result.class);
		assertTrue(fri.isFinishing());
	}

	@Test
	public void leavingTheTimedExerciseStopsItsCountdown() {
		ActivityController<Training> left = open("easy", "first", "monday", monday[5]);
		tap(left.get(), R.id.buttTimer);
		rest(10);

		left.get().onBackPressed();
		assertStarted(left.get(), Spisok.class);
		// Pausing, stopping and destroying the screen before the six minutes end must leave no row
		// and start nothing.
		left.pause().stop().destroy();
		rest(6 * 60);

		assertEquals(0, rows(6).length);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void shareButtonsOpenTheirPages() {
		Training t = start("easy", "first", "monday", monday[0]);
		int[] buttons = { R.id.btnVkCom, R.id.btnFacebook, R.id.btnGPlus };
		// Each share button must open a VIEW intent to its own host, in this order.
		String[] hosts = { "vk.com", "www.facebook.com", "plus.google.com" };
		for (int i = 0; i < buttons.length; i++) {
			t.findViewById(buttons[i]).performClick();
			Intent page = shadowOf(t).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(hosts[i], page.getData().getHost());
		}
	}

	@Test
	public void techniqueShowsTheExercisesPictureAndTexts() {
		// Week two, Wednesday's first exercise is expected to show the tnew2 picture on the
		// border2 background, with the three tt34 texts.
		Training t = start("easy", "second", "wednesday", wednesday[0]);
		t.findViewById(R.id.technica).performClick();
		assertStarted(t, Technica.class);

		Technica tech = Robolectric.buildActivity(Technica.class).setup().get();
		ImageView image = (ImageView) tech.findViewById(R.id.image);
		assertEquals(R.drawable.tnew2, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.border2, shadowOf(image.getBackground()).getCreatedFromResId());
		String[] texts = context.getResources().getStringArray(R.array.tt34);
		assertEquals(texts[0], text(tech, R.id.main1));
		assertEquals(texts[1], text(tech, R.id.main2));
		assertEquals(texts[2], text(tech, R.id.main3));
		assertFalse(texts[0].isEmpty());
	}
}
