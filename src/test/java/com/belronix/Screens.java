/*
 * Gives the tests one way to read screen text and to inspect started intents through Robolectric
 * shadows. It also seeds the stats table through DBHelper, so the screens under test read the same
 * database file the app uses.
 */
package com.belronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What the tests read off a screen, and the stats rows they start from. */
final class Screens {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Checks the screen that the activity started last, and returns its intent. */
	static Intent assertStarted(Activity activity, Class<?> expected) {
		// getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row
		// check two different starts. When none remain it returns null, and the next line then
		// throws.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Clicks the button and checks that the store page of the app opens and the screen closes. */
	static void assertOpensStorePage(Activity activity, int button) {
		activity.findViewById(button).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("com.belronix", page.getData().getQueryParameter("id"));
		assertTrue(activity.isFinishing());
	}

	/** Adds a stats row as Training leaves it: the sets' reps, their sum and the sets remaining. */
	static void insertRow(int exercise, long data, int remaining, int... reps) {
		ContentValues cv = new ContentValues();
		cv.put("exs_id", exercise);
		cv.put("data", data);
		// The sum is built as the reps are put; for example, reps 7, 7, 7, 5 give 26. Columns past
		// reps.length stay null.
		int sum = 0;
		for (int i = 0; i < reps.length; i++) {
			cv.put("rep" + (i + 1), reps[i]);
			sum += reps[i];
		}
		cv.put("sum", sum);
		cv.put("rem_rep", remaining);
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		helper.getWritableDatabase().insert("stats", null, cv);
		helper.close();
	}
}
