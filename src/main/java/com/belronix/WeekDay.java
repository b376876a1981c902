/*
 * Shows a week screen whose label, background colour and next-week button depend on a week stage
 * stored in the "DayPREF" preferences. It also lets the user pick a day, which opens a list
 * screen. On first launch it marks first run as done, stores stage "first" and sets "notif" to
 * true in "notifPREF". The day buttons show either the Monday/Wednesday/Friday names or the
 * Tuesday/Thursday/Saturday names, depending on the stored "formatDay". The next-week button moves
 * the stage one step along first, second, third, four and restarts this screen, which hides that
 * button at the last stage.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekDay extends Activity implements View.OnClickListener {
	
	Button mond, wedn, frid, nextweek, buttSet;
	TextView week,strong,stusio, app;
	SharedPreferences pref, pref2;
	SharedPreferences.Editor ed, ed2;
	Intent intent, intent1;
	int n=1, k=1;
	LinearLayout linBack;
	String formatDay, day1, day2, day3, day4, day5, day6;
	/**
	 * Holds the stage read in onCreate; onClick compares against this copy, not the stored value.
	 */
	String wWeek = "";
	
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_new);
		
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Times_New_Roman.ttf");
		
		Typeface face2 = Typeface.createFromAsset(getAssets(), "fonts/Times_New_Roman.ttf");
		Typeface face3 = Typeface.createFromAsset(getAssets(), "fonts/Times_New_Roman.ttf");
		
		day1 = getResources().getString(R.string.mon);
		day3 = getResources().getString(R.string.wed);
		day5 = getResources().getString(R.string.fri);
		day2 = getResources().getString(R.string.tue);
		day4 = getResources().getString(R.string.thu);
		day6 = getResources().getString(R.string.sat);
		
		mond = (Button) findViewById(R.id.mond);
		mond.setOnClickListener(this);
		wedn = (Button) findViewById(R.id.wedn);
		wedn.setOnClickListener(this);
		frid = (Button) findViewById(R.id.frid);
		frid.setOnClickListener(this);
		
		
		Button stats = (Button) findViewById(R.id.stats);
        stats.setOnClickListener(this);
		
		nextweek = (Button) findViewById(R.id.nextweek);
		nextweek.setOnClickListener(this);
		
		week = (TextView) findViewById(R.id.week);

		linBack = (LinearLayout) findViewById(R.id.linBack);

		buttSet = (Button) findViewById(R.id.buttSet);
		buttSet.setOnClickListener(this);
		
			String arrayWeek[] = getResources().getStringArray(R.array.week);
		
	        pref2 = getSharedPreferences("notifPREF", MODE_PRIVATE);

		pref = getSharedPreferences("DayPREF", MODE_PRIVATE);
		wWeek = pref.getString("week", "");
		
		// Once first run is recorded, the stored stage picks the styling; a stage matching none of
		// the four strings, such as an empty one, leaves the layout's defaults.
		if(pref.getBoolean("firstorno", false) == true)
		{
			if(wWeek.equals("first")){
				week.setText(arrayWeek[0]);
				linBack.setBackgroundColor(Color.parseColor("#16a085"));
				nextweek.setBackgroundResource(R.drawable.nextweek1);
			}
			else if(wWeek.equals("second")){
				week.setText(arrayWeek[1]);
				linBack.setBackgroundColor(Color.parseColor("#2980b9"));
				nextweek.setBackgroundResource(R.drawable.nextweek2);
			}
			else if(wWeek.equals("third")){
				week.setText(arrayWeek[2]);
				linBack.setBackgroundColor(Color.parseColor("#8e44ad"));
				nextweek.setBackgroundResource(R.drawable.nextweek3);
			}
			else if(wWeek.equals("four")){
				week.setText(arrayWeek[3]);
				linBack.setBackgroundColor(Color.parseColor("#c0392b"));
				nextweek.setVisibility(View.GONE);
			}
		}
		else{
			// On first run only the label is set, so the layout's default colour stays. wWeek was
			// read as "" before "first" is written, so pressing next-week here matches no branch
			// until the screen is reopened.
			week.setText(arrayWeek[0]);
			
			ed = pref.edit();
			ed.putBoolean("firstorno", true);
			ed.putString("week", "first");
			ed.commit();
			
			ed2 = pref2.edit();
			ed2.putBoolean("notif", true);
			ed2.commit();
		}

		// "one" gives Monday/Wednesday/Friday, "two" gives Tuesday/Thursday/Saturday, and any
		// other value keeps the layout's button text.
		formatDay = pref.getString("formatDay", "");

		Log.d("myLogs", formatDay);

		if (formatDay.equals("one")) {
			mond.setText(day1);
			wedn.setText(day3);
			frid.setText(day5);

		} else if (formatDay.equals("two")) {
			mond.setText(day2);
			wedn.setText(day4);
			frid.setText(day6);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.buttSet:
			intent1 = new Intent(this, Settings.class);
			startActivity(intent1);
			break;
			
		case R.id.mond:

			// The chosen day is committed synchronously before the list screen starts, and this
			// screen finishes, so back does not return to it.
			ed = pref.edit();
			ed.putString("day", "monday");
			ed.commit();

			intent = new Intent(this, Spisok.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.wedn:
			
			ed = pref.edit();
			ed.putString("day", "wednesday");
			ed.commit();

			intent = new Intent(this, Spisok.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.frid:

			ed = pref.edit();
			ed.putString("day", "friday");
			ed.commit();

			intent = new Intent(this, Spisok.class);
			startActivity(intent);
			this.finish();
			break;

		
        case R.id.stats:
            intent1 = new Intent(this, Statlist.class);
            startActivity(intent1);
            this.finish();
            break;
		case R.id.nextweek:

			Log.d("myLogs", wWeek);
			
			// Each press advances exactly one stage: "first" to "second", "second" to "third",
			// "third" to "four". A stage of "four" matches nothing, but the button is hidden at
			// that stage.
			if(wWeek.equals("first")){
				Log.d("myLogs", "all ok");
			
			ed = pref.edit();
			ed.putString("week", "second");
			ed.commit();

			// A fresh WeekDay re-reads the new stage and restyles itself; the process is then
			// ended with System.exit.
			intent1 = new Intent(this, WeekDay.class);
			startActivity(intent1);
			System.exit(0);
			this.finish();
			}
			else if(wWeek.equals("second"))
			{
				ed = pref.edit();
				ed.putString("week", "third");
				ed.commit();
				
				intent1 = new Intent(this, WeekDay.class);
				startActivity(intent1);
				System.exit(0);
				this.finish();
			}
			else if(wWeek.equals("third"))
			{
				ed = pref.edit();
				ed.putString("week", "four");
				ed.commit();
				
				intent1 = new Intent(this, WeekDay.class);
				startActivity(intent1);
				System.exit(0);
				this.finish();
			}
			
			break;
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}
}
