/*
 * Fills seventeen text views from the stats table and then routes onward by the stored week. For
 * each exercise id it reads only sum from the newest row with rem_rep 0, and it closes the helper
 * before the button is wired. The click reads the week from DayPREF when it happens, not when the
 * screen is created, so a change made in between is honoured.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * The week's result, shown on Friday after the timed exercise: for each exercise id 1 to 17 its
 * name and the sum of its newest finished row (rem_rep 0), or a dash where there is none. "ok"
 * leads to EndLevel after week "four", else back to WeekDay.
 */
public class Result extends Activity implements OnClickListener {

	/**
	 * Index i holds the view for exercise id i + 1. It must line up with the exercises string
	 * array, which needs at least 17 entries.
	 */
	private static final int[] NUM_IDS = { R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5,
			R.id.num6, R.id.num7, R.id.num8, R.id.num9, R.id.num10, R.id.num11, R.id.num12,
			R.id.num13, R.id.num14, R.id.num15, R.id.num16, R.id.num17 };

	Button ok;
	Intent intent1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);

		String[] exsname = getResources().getStringArray(R.array.exercises);

		DBHelper dbHelper = new DBHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		for (int i = 0; i < NUM_IDS.length; i++) {
			// Descending id with limit 1 picks the most recently inserted finished run. For
			// example, if exercise 4 has finished rows with sums 26 and then 30, the screen shows
			// 30.
			Cursor c = db.query("stats", new String[] { "sum" }, "exs_id = ? AND rem_rep = 0",
					new String[] { String.valueOf(i + 1) }, null, null, "id DESC", "1");
			String sum = c.moveToFirst() ? c.getString(0) : "-";
			c.close();
			((TextView) findViewById(NUM_IDS[i])).setText(exsname[i] + ": " + sum);
		}
		dbHelper.close();

		ok = (Button) findViewById(R.id.ok);
		ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			String wWeek = getSharedPreferences("DayPREF", MODE_PRIVATE).getString("week", "");
			if (wWeek.equals("four")) {
				intent1 = new Intent(this, EndLevel.class);
			} else {
				intent1 = new Intent(this, WeekDay.class);
			}
			startActivity(intent1);
			finish();
			break;
		}
	}
}
