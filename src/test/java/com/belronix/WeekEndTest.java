/*
 * Robolectric tests for the end of a training week: they insert rows and set "week" and "level" in
 * the "DayPREF" preferences, then build the Result, Market and EndLevel activities and click their
 * buttons. Result's ok leads to WeekDay, or in week "four" to EndLevel, which raises the level,
 * resets the week and ends the app once the level is hard.
 */
package com.belronix;

import static com.belronix.Screens.assertStarted;
import static com.belronix.Screens.insertRow;
import static com.belronix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekEndTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Exercise names are indexed from 0, while insertRow's first argument and the num ids start at
	 * 1, so exercise 17 is exercises[16] and R.id.num17.
	 */
	private final String[] exercises = context.getResources().getStringArray(R.array.exercises);

	/**
	 * commit() writes synchronously, so each value set here is in place before the next activity
	 * is built and reads it during setup.
	 */
	private SharedPreferences day() {
		return context.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
	}

	@Test
	public void ratePromptOpensTheStorePage() {
		Screens.assertOpensStorePage(Robolectric.buildActivity(Market.class).setup().get(), R.id.mark);
	}

	@Test
	public void resultShowsEachExercisesNewestFinishedSumAndLeadsOn() {
		// Only rows whose third argument is 0 count: exercise 1 shows 25, its newest such row, not
		// the later row holding 2 and 9; exercise 3 has only a row with 1, so it shows "-".
		insertRow(1, System.currentTimeMillis() / 1000, 0, 20);
		insertRow(1, System.currentTimeMillis() / 1000, 0, 25);
		insertRow(1, System.currentTimeMillis() / 1000, 2, 9);
		insertRow(17, System.currentTimeMillis() / 1000, 0, 105);
		insertRow(3, System.currentTimeMillis() / 1000, 1, 12);
		day().edit().putString("week", "second").commit();

		Result result = Robolectric.buildActivity(Result.class).setup().get();

		assertEquals(exercises[0] + ": 25", text(result, R.id.num1));
		assertEquals(exercises[16] + ": 105", text(result, R.id.num17));
		assertEquals(exercises[2] + ": -", text(result, R.id.num3));
		result.findViewById(R.id.ok).performClick();
		assertStarted(result, WeekDay.class);
		assertTrue(result.isFinishing());

		// In week "four" the same ok button leads to EndLevel instead of WeekDay.
		day().edit().putString("week", "four").commit();
		Result last = Robolectric.buildActivity(Result.class).setup().get();
		last.findViewById(R.id.ok).performClick();
		assertStarted(last, EndLevel.class);
	}

	@Test
	public void levelEndMovesEasyToMediumAndMediumToHardAndEndsTheAppAfterHard() {
		String[] from = { "easy", "medium" };
		String[] to = { "medium", "hard" };
		int[] message = { R.string.end21, R.string.end22 };
		for (int i = 0; i < from.length; i++) {
			// The week is set to "four" on each pass so the check below proves that EndLevel
			// resets it to "first".
			day().edit().putString("level", from[i]).putString("week", "four").commit();
			EndLevel end = Robolectric.buildActivity(EndLevel.class).setup().get();
			assertEquals(context.getString(message[i]), text(end, R.id.textView2));

			// For easy and medium the click must not end the app.
			assertFalse(Exits.exits(() -> end.findViewById(R.id.go).performClick()));

			assertEquals(to[i], day().getString("level", ""));
			assertEquals("first", day().getString("week", ""));
			assertStarted(end, WeekDay.class);
		}
		// The second pass left "hard" in the preferences, and the week is "first", so this
		// EndLevel is the last level and its go button must exit.
		EndLevel hard = Robolectric.buildActivity(EndLevel.class).setup().get();
		Exits.expectExit(() -> hard.findViewById(R.id.go).performClick());
	}
}
