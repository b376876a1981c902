package com.belronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekEndTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final String[] exercises = context.getResources().getStringArray(R.array.exercises);

	private SharedPreferences day() {
		return context.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertStarted(Activity activity, Class<?> expected) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
	}

	private void insertRow(SQLiteDatabase db, int exercise, int sum, int remaining) {
		ContentValues cv = new ContentValues();
		cv.put("exs_id", exercise);
		cv.put("data", System.currentTimeMillis() / 1000);
		cv.put("sum", sum);
		cv.put("rem_rep", remaining);
		db.insert("stats", null, cv);
	}

	@Test
	public void ratePromptOpensTheStorePage() {
		Market market = Robolectric.buildActivity(Market.class).setup().get();
		market.findViewById(R.id.mark).performClick();
		Intent page = shadowOf(market).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("com.belronix", page.getData().getQueryParameter("id"));
		assertTrue(market.isFinishing());
	}

	@Test
	public void resultShowsEachExercisesNewestFinishedSumAndLeadsOn() {
		SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
		insertRow(db, 1, 20, 0);
		insertRow(db, 1, 25, 0);
		insertRow(db, 1, 9, 2);
		insertRow(db, 17, 105, 0);
		insertRow(db, 3, 12, 1);
		db.close();
		day().edit().putString("week", "second").commit();

		Result result = Robolectric.buildActivity(Result.class).setup().get();

		assertEquals(exercises[0] + ": 25", text(result, R.id.num1));
		assertEquals(exercises[16] + ": 105", text(result, R.id.num17));
		assertEquals(exercises[2] + ": -", text(result, R.id.num3));
		result.findViewById(R.id.ok).performClick();
		assertStarted(result, WeekDay.class);
		assertTrue(result.isFinishing());

		day().edit().putString("week", "four").commit();
		Result last = Robolectric.buildActivity(Result.class).setup().get();
		last.findViewById(R.id.ok).performClick();
		assertStarted(last, EndLevel.class);
	}

	@Test
	public void levelEndMovesEasyToMediumAndMediumToHard() {
		String[] from = { "easy", "medium" };
		String[] to = { "medium", "hard" };
		int[] message = { R.string.end21, R.string.end22 };
		for (int i = 0; i < from.length; i++) {
			day().edit().putString("level", from[i]).putString("week", "four").commit();
			EndLevel end = Robolectric.buildActivity(EndLevel.class).setup().get();
			assertEquals(context.getString(message[i]), text(end, R.id.textView2));

			Exits.expectExit(() -> end.findViewById(R.id.go).performClick());

			assertEquals(to[i], day().getString("level", ""));
			assertEquals("first", day().getString("week", ""));
			assertStarted(end, WeekDay.class);
		}
	}
}
