/*
 * Shows the technique page for whichever exercise name is stored under "ypr" in the trainingPREF
 * preferences. The "week" value in DayPREF picks one of four background colours and image borders;
 * any other value, including the empty default, leaves the layout's own look. The stored name is
 * then compared with entries from the monday, wednesday and friday string arrays. The first match
 * sets the picture and the three text lines from its matching tt array. If nothing matches, the
 * views keep what the layout gives them.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Technica extends Activity implements OnClickListener{
	
	Button buttSet;
	SharedPreferences ypr;
	SharedPreferences pref;
	TextView main1, main2, main3;
	ImageView image;
	String whatYpr;
	String wWeek;
	LinearLayout linBack;
	Intent intent1;
	int Date = 111;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.technica_new);
		
		main1 = (TextView) findViewById(R.id.main1);
		main2 = (TextView) findViewById(R.id.main2);
		main3 = (TextView) findViewById(R.id.main3);
		
		image = (ImageView) findViewById(R.id.image);
		linBack = (LinearLayout) findViewById(R.id.linBack);
		
		pref = getSharedPreferences("DayPREF", MODE_PRIVATE);
		wWeek = pref.getString("week", "");
		
		// The preference value is never null here because the default is an empty string, so
		// calling equals on it cannot fail.
		if (wWeek.equals("first")) {
			linBack.setBackgroundColor(Color.parseColor("#16a085"));
			image.setBackgroundResource(R.drawable.border1);
		} else if (wWeek.equals("second")) {
			linBack.setBackgroundColor(Color.parseColor("#2980b9"));
			image.setBackgroundResource(R.drawable.border2);
		} else if (wWeek.equals("third")) {
			linBack.setBackgroundColor(Color.parseColor("#8e44ad"));
			image.setBackgroundResource(R.drawable.border3);
		} else if (wWeek.equals("four")) {
			linBack.setBackgroundColor(Color.parseColor("#c0392b"));
			image.setBackgroundResource(R.drawable.border4);
		}
		
		
		// Names are taken from fixed positions, so monday must hold at least five entries,
		// wednesday seven and friday three, or the indexing throws.
		String mystring[] = getResources().getStringArray(R.array.monday);
		String t11 = mystring[0];
		String t12 = mystring[1];
		String t13 = mystring[2];
		String t14 = mystring[3];
		String t15 = mystring[4];
		
		mystring = getResources().getStringArray(R.array.wednesday);
		// The first wednesday entry is paired with tt34, while entries 1 to 6 pair with tt21 to
		// tt26.
		String t34 = mystring[0];
		String t21 = mystring[1];
		String t22 = mystring[2];
		String t23 = mystring[3];
		String t24 = mystring[4];
		String t25 = mystring[5];
		String t26 = mystring[6];
		
		mystring = getResources().getStringArray(R.array.friday);
		// Entry 0 of friday is not read; entries 1 and 2 pair with tt32 and tt33.
		String t32 = mystring[1];
		String t33 = mystring[2];
		
		
		ypr = getSharedPreferences("trainingPREF", MODE_PRIVATE);
		whatYpr = ypr.getString("ypr", "");
		
		
		// Each tt array must hold at least three strings, one each for main1, main2 and main3.
		String tt11[] = getResources().getStringArray(R.array.tt11);
		String tt12[] = getResources().getStringArray(R.array.tt12);
		String tt13[] = getResources().getStringArray(R.array.tt13);
		String tt14[] = getResources().getStringArray(R.array.tt14);
		String tt15[] = getResources().getStringArray(R.array.tt15);
		String tt21[] = getResources().getStringArray(R.array.tt21);
		String tt22[] = getResources().getStringArray(R.array.tt22);
		String tt23[] = getResources().getStringArray(R.array.tt23);
		String tt24[] = getResources().getStringArray(R.array.tt24);
		String tt25[] = getResources().getStringArray(R.array.tt25);
		String tt26[] = getResources().getStringArray(R.array.tt26);
		String tt32[] = getResources().getStringArray(R.array.tt32);
		String tt33[] = getResources().getStringArray(R.array.tt33);
		String tt34[] = getResources().getStringArray(R.array.tt34);
		
		// The branches are tested in order and the first equal name wins. If the same name appears
		// in two day arrays, the earlier branch's picture and text are shown. The comparison is
		// exact and case-sensitive.
		if (whatYpr.equals(t11)) {
			image.setImageResource(R.drawable.t11);
			main1.setText(tt11[0]);
			main2.setText(tt11[1]);
			main3.setText(tt11[2]);
		} else if (whatYpr.equals(t12)) {
			image.setImageResource(R.drawable.t12);
			main1.setText(tt12[0]);
			main2.setText(tt12[1]);
			main3.setText(tt12[2]);
		} else if (whatYpr.equals(t13)) {
			image.setImageResource(R.drawable.t13);
			main1.setText(tt13[0]);
			main2.setText(tt13[1]);
			main3.setText(tt13[2]);
		}  else if (whatYpr.equals(t14)) {
			image.setImageResource(R.drawable.t14);
			main1.setText(tt14[0]);
			main2.setText(tt14[1]);
			main3.setText(tt14[2]);
		}else if (whatYpr.equals(t15)) {
			image.setImageResource(R.drawable.t15);
			main1.setText(tt15[0]);
			main2.setText(tt15[1]);
			main3.setText(tt15[2]);
		} else if (whatYpr.equals(t21)) {
			image.setImageResource(R.drawable.t21);
			main1.setText(tt21[0]);
			main2.setText(tt21[1]);
			main3.setText(tt21[2]);
		} else if (whatYpr.equals(t22)) {
			// This entry shows the tnew1 drawable, and the t34 entry below shows tnew2, rather
			// than drawables named after them.
			image.setImageResource(R.drawable.tnew1);
			main1.setText(tt22[0]);
			main2.setText(tt22[1]);
			main3.setText(tt22[2]);
		} else if (whatYpr.equals(t23)) {
			image.setImageResource(R.drawable.t23);
			main1.setText(tt23[0]);
			main2.setText(tt23[1]);
			main3.setText(tt23[2]);
		} else if (whatYpr.equals(t24)) {
			image.setImageResource(R.drawable.t24);
			main1.setText(tt24[0]);
			main2.setText(tt24[1]);
			main3.setText(tt24[2]);
		} else if (whatYpr.equals(t25)) {
			image.setImageResource(R.drawable.t25);
			main1.setText(tt25[0]);
			main2.setText(tt25[1]);
			main3.setText(tt25[2]);
		} else if (whatYpr.equals(t26)) {
			image.setImageResource(R.drawable.t26);
			main1.setText(tt26[0]);
			main2.setText(tt26[1]);
			main3.setText(tt26[2]);
		} else if (whatYpr.equals(t32)) {
			image.setImageResource(R.drawable.t32);
			main1.setText(tt32[0]);
			main2.setText(tt32[1]);
			main3.setText(tt32[2]);
		} else if (whatYpr.equals(t33)) {
			image.setImageResource(R.drawable.t33);
			main1.setText(tt33[0]);
			main2.setText(tt33[1]);
			main3.setText(tt33[2]);
		} else if (whatYpr.equals(t34)) {
			image.setImageResource(R.drawable.tnew2);
			main1.setText(tt34[0]);
			main2.setText(tt34[1]);
			main3.setText(tt34[2]);
		}

		
	}
	
	


	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	
}
