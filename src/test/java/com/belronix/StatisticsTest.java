/*
 * Seeds the stats table with Screens.insertRow and checks the exercise list, the graph and the
 * table screens. Only rows with rem_rep 0 are expected to count. Each screen passes the exercise
 * id on in the id_exs extra, and the type extra chooses a line or bar graph.
 */
package com.belronix;

import static com.belronix.Screens.insertRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jjoe64.graphview.BarGraphView;
import com.jjoe64.graphview.LineGraphView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds the intent the graph and table screens are started with, since they read the exercise
	 * and graph type from these extras.
	 */
	private static Intent forExercise(Class<?> screen, int exercise, String type) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id_exs", exercise)
				.putExtra("type", type);
	}

	private static void assertStarted(Activity activity, Class<?> expected, int exercise) {
		assertEquals(exercise, Screens.assertStarted(activity, expected).getIntExtra("id_exs", 0));
	}

	@Test
	public void statisticsListShowsAllExercisesAndOpensTheGraphOfOne() {
		Statlist list = Robolectric.buildActivity(Statlist.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lvMain);
		assertEquals(17, lv.getAdapter().getCount());
		assertEquals(context.getString(R.string.results), ((TextView) list.findViewById(R.id.day)).getText().toString());

		// Clicking position 3 must start a line graph for exercise id 4, one more than the
		// position.
		lv.performItemClick(lv.getAdapter().getView(3, null, lv), 3, 3);

		Intent graph = shadowOf(list).getNextStartedActivity();
		assertEquals(StatsGraph.class.getName(), graph.getComponent().getClassName());
		assertEquals(4, graph.getIntExtra("id_exs", 0));
		assertEquals("line", graph.getStringExtra("type"));
	}

	@Test
	public void graphNeedsTwoFinishedRunsAndDrawsLinesOrBars() {
		// The second row still has 2 sets remaining, so only one finished run exists. The graph is
		// expected to add no view and to show the nostats toast.
		insertRow(4, 1000, 0, 7, 7, 7, 5);
		insertRow(4, 2000, 2, 7, 7);
		StatsGraph few = Robolectric.buildActivity(StatsGraph.class, forExercise(StatsGraph.class, 4, "line")).setup().get();
		assertEquals(context.getString(R.string.nostats), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) few.findViewById(R.id.graph1)).getChildCount());

		// A second finished run reaches the minimum of two, so the graph is drawn as the first
		// child of graph1.
		insertRow(4, 3000, 0, 9, 9, 9, 7);
		StatsGraph line = Robolectric.buildActivity(StatsGraph.class, forExercise(StatsGraph.class, 4, "line")).setup().get();
		View drawn = ((LinearLayout) line.findViewById(R.id.graph1)).getChildAt(0);
		assertTrue(drawn instanceof LineGraphView);
		StatsGraph bar = Robolectric.buildActivity(StatsGraph.class, forExercise(StatsGraph.class, 4, "bar")).setup().get();
		assertTrue(((LinearLayout) bar.findViewById(R.id.graph1)).getChildAt(0) instanceof BarGraphView);

		// Switching to the table keeps the exercise id and closes the graph screen.
		line.findViewById(R.id.btTable).performClick();
		assertStarted(line, StatsTable.class, 4);
		assertTrue(line.isFinishing());
	}

	@Test
	public void tableListsTheFinishedRunsNewestFirst() {
		insertRow(17, 1700000000L, 0, 15, 30, 60);
		insertRow(17, 1700100000L, 0, 20, 50, 80);
		// The third row is unfinished, so the table is expected to list only two runs, newest
		// first.
		insertRow(17, 1700200000L, 2, 20);

		StatsTable table = Robolectric.buildActivity(StatsTable.class, forExercise(StatsTable.class, 17, "line")).setup().get();

		ListView lv = (ListView) table.findViewById(R.id.lvTable);
		assertEquals(2, lv.getAdapter().getCount());
		View newest = lv.getAdapter().getView(0, null, lv);
		// numDay shows 2 for the newer of two runs, so runs are numbered from the oldest.
		assertEquals("2", ((TextView) newest.findViewById(R.id.numDay)).getText().toString());
		// data is stored in seconds and shown as local time. The expected text therefore
		// multiplies by 1000 and formats in the default locale and zone.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1700100000000L));
		assertEquals(date, ((TextView) newest.findViewById(R.id.data)).getText().toString());
		// Only the filled reps 20, 50 and 80 are listed, with sum 150. The older row's 15 + 30 +
		// 60 gives 105.
		assertEquals(context.getString(R.string.set) + ": 20, 50, 80",
				((TextView) newest.findViewById(R.id.statsRep)).getText().toString());
		assertEquals("150", ((TextView) newest.findViewById(R.id.sumRep)).getText().toString());
		View oldest = lv.getAdapter().getView(1, null, lv);
		assertEquals("105", ((TextView) oldest.findViewById(R.id.sumRep)).getText().toString());

		table.findViewById(R.id.btGraph).performClick();
		assertStarted(table, StatsGraph.class, 17);
	}
}
