/*
 * Covers the first-run setup screen and the week screen, which share their state through DayPREF.
 * Setup writes level, formatDay and week there and sets activity_executed in ActivityPREF. The
 * week screen reads these back to choose its labels, colour and day names. Next-week clicks end in
 * System.exit, so they run under Exits.
 */
package com.belronix;

import static com.belronix.Screens.assertStarted;
import static com.belronix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupAndWeekTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences day() {
		return context.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
	}

	@Test
	public void setupStepsLevelAndFormatThenStoresThemAndOpensTheWeek() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String easy = context.getString(R.string.neweasy), medium = context.getString(R.string.newmedium);
		String hard = context.getString(R.string.newhard);
		// From easy, the left button cycles backwards and wraps: hard, medium, easy. The right
		// button then goes medium, hard, wraps to easy, and stops on medium, which is the level
		// later stored.
		String[] down = { hard, medium, easy };
		for (String expected : down) {
			main.findViewById(R.id.vlevo).performClick();
			assertEquals(expected, text(main, R.id.level));
		}
		String[] up = { medium, hard, easy, medium };
		for (String expected : up) {
			main.findViewById(R.id.vpravo).performClick();
			assertEquals(expected, text(main, R.id.level));
		}
		// The day format has two values, so up and down both toggle it: two, one, then two again.
		// That last value is stored as formatDay two.
		main.findViewById(R.id.vverx).performClick();
		assertEquals(context.getString(R.string.newday2), text(main, R.id.day));
		main.findViewById(R.id.vverx).performClick();
		assertEquals(context.getString(R.string.newday1), text(main, R.id.day));
		main.findViewById(R.id.vniz).performClick();
		assertEquals(context.getString(R.string.newday2), text(main, R.id.day));

		main.findViewById(R.id.next).performClick();

		assertEquals("medium", day().getString("level", ""));
		assertEquals("two", day().getString("formatDay", ""));
		assertEquals("first", day().getString("week", ""));
		assertTrue(context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE)
				.getBoolean("activity_executed", false));
		assertStarted(main, WeekDay.class);
		assertTrue(main.isFinishing());

		// Once activity_executed is set, launching MainActivity again goes straight to WeekDay and
		// closes.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertStarted(again, WeekDay.class);
		assertTrue(again.isFinishing());
	}

	@Test
	public void weekScreenShowsTheStoredWeekAndFormatAndOpensTheDayAndOtherScreens() {
		// With no stored week, WeekDay shows the first entry of the week array and is expected to
		// store first itself.
		WeekDay first = Robolectric.buildActivity(WeekDay.class).setup().get();
		String[] weeks = context.getResources().getStringArray(R.array.week);
		assertEquals(weeks[0], text(first, R.id.week));
		assertEquals("first", day().getString("week", ""));

		day().edit().putString("week", "third").putString("formatDay", "two").commit();
		WeekDay week = Robolectric.buildActivity(WeekDay.class).setup().get();
		assertEquals(weeks[2], text(week, R.id.week));
		// Week three is expected to paint linBack in this colour, and format two relabels the
		// three day buttons Tuesday, Thursday and Saturday.
		assertEquals(Color.parseColor("#8e44ad"),
				((ColorDrawable) week.findViewById(R.id.linBack).getBackground()).getColor());
		assertEquals(context.getString(R.string.tue), text(week, R.id.mond));
		assertEquals(context.getString(R.string.thu), text(week, R.id.wedn));
		assertEquals(context.getString(R.string.sat), text(week, R.id.frid));

		week.findViewById(R.id.buttSet).performClick();
		assertStarted(week, Settings.class);
		// The buttons keep their Monday, Wednesday and Friday ids in every format. The middle one
		// stores wednesday as the day and then opens Spisok.
		week.findViewById(R.id.wedn).performClick();
		assertEquals("wednesday", day().getString("day", ""));
		assertStarted(week, Spisok.class);

		WeekDay other = Robolectric.buildActivity(WeekDay.class).setup().get();
		other.findViewById(R.id.stats).performClick();
		assertStarted(other, Statlist.class);
	}

	@Test
	public void nextWeekStepsFromFirstToFourWhereTheButtonHides() {
		// Starting from firstorno true and week first, each click must advance the stored week by
		// one and start WeekDay again.
		day().edit().putBoolean("firstorno", true).putString("week", "first").commit();
		String[] after = { "second", "third", "four" };
		for (String expected : after) {
			WeekDay week = Robolectric.buildActivity(WeekDay.class).setup().get();
			Exits.expectExit(() -> week.findViewById(R.id.nextweek).performClick());
			assertEquals(expected, day().getString("week", ""));
			assertStarted(week, WeekDay.class);
		}
		WeekDay last = Robolectric.buildActivity(WeekDay.class).setup().get();
		// At week four the next-week button is expected to be gone.
		assertEquals(View.GONE, ((Button) last.findViewById(R.id.nextweek)).getVisibility());
	}
}
