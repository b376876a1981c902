/*
 * Shown when a level is finished: it displays a message for that level. On the go button it moves
 * DayPREF's level one step up (easy to medium, medium to hard), resets week to "first" and opens
 * WeekDay. Any other stored level ends the process instead.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class EndLevel extends Activity implements OnClickListener{
	
	SharedPreferences pref;
	TextView textView2;
	Button go;
	Intent intent1;
	SharedPreferences sPref;
	SharedPreferences.Editor ed;
	String wLevel, wWeek, wDay, end21, end22;
	String whatYpr;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.endoflevel);
	    
	    textView2 = (TextView) findViewById(R.id.textView2);
	    
	    pref = getSharedPreferences("DayPREF", MODE_PRIVATE);
	    wLevel = pref.getString("level", "");
	    
	    end21 = getResources().getString(R.string.end21);
	    end22 = getResources().getString(R.string.end22);
	    
	    // Only easy and medium have a message; for any other level, textView2 keeps its layout
	    // text.
	    if (wLevel.equals("easy")) {
	    	textView2.setText(end21); 
	    } 
	    
	    if (wLevel.equals("medium")) {
	    	 textView2.setText(end22); 
	    }
	    
	    go = (Button) findViewById(R.id.go);
	    	go.setOnClickListener(this);
	    	

	    }
	
	 @Override
	 public void onClick(View v) {
	  switch (v.getId()) {
	  case R.id.go:
		  
		  // The break inside each branch leaves the switch, so each click makes at most one level
		  // step, and System.exit is reached only when neither branch matches.
		  if (wLevel.equals("easy")) {
		  	sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
			ed = sPref.edit();
			ed.putString("level", "medium");
				ed.commit();
				
				// Week is reset so the new level starts from its first week.
				SharedPreferences pref1 = getSharedPreferences("DayPREF", MODE_PRIVATE);
				SharedPreferences.Editor ed1 = pref1.edit();
				ed1.putString("week", "first");
				ed1.commit();
				 
				intent1 = new Intent(EndLevel.this, WeekDay.class);
				startActivity(intent1);
				finish();
				break;
		  }
			 // Reached only when the level was not easy, so a level just raised to medium in this
			 // click is not raised again.
			 if (wLevel.equals("medium")) {
				    sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
					ed = sPref.edit();
					ed.putString("level", "hard");
					ed.commit();
					
					SharedPreferences pref1 = getSharedPreferences("DayPREF", MODE_PRIVATE);
				    SharedPreferences.Editor ed1 = pref1.edit();
				    ed1.putString("week", "first");
				    ed1.commit();
					 
					intent1 = new Intent(EndLevel.this, WeekDay.class);
					startActivity(intent1);
					finish();
					break;
			    }
			 
			

			 // With no level above this one ("hard"), nothing is started and the process ends.
			 System.exit(0);
		  break;  
		  
	  default:
	   break;
	  }
	 }
	
}
