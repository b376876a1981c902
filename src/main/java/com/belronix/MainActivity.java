/*
 * Start screen where the user picks a level (three values) and a day pattern (two values) with
 * arrow buttons, then saves the choice and hands over to WeekDay. The ActivityPREF flag
 * activity_executed is set when next is pressed, and it makes later launches go straight to
 * WeekDay. Until then, each launch resets notif to true and level to easy, and sets market from
 * the verify key. DayPREF is shared with the other screens through the keys level, week, formatDay
 * and market.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity implements OnClickListener {
	
	/**
	 * vlevo and vpravo step the level; vverx and vniz step the day pattern.
	 */
	Button vlevo, vpravo, vverx, vniz;
	Button easy, medium, hard, next, buttSet;
	SharedPreferences sPref, pref, pref2;
	SharedPreferences.Editor ed, ed2;
	TextView app, stusio, strong, week, day;
	/**
	 * intLevel 0..2 maps to easy, medium and hard; intDay 0..1 maps to the "one" and "two"
	 * patterns written on next. Both start at 0 each time the screen is created and are not
	 * restored.
	 */
	int intLevel, intDay;
	TextView level;
	Intent intent1;
	DBHelper dbHelper;
	String neweasy, newmedium, newhard, newday1, newday2, wVerify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.levels_newnew);
	    
	    level = (TextView) findViewById(R.id.level);
	    day = (TextView) findViewById(R.id.day);
	    
	    intLevel = 0;
	    intDay = 0;
	    
	    neweasy = getResources().getString(R.string.neweasy);
	    newmedium = getResources().getString(R.string.newmedium);
	    newhard = getResources().getString(R.string.newhard);
	    newday1 = getResources().getString(R.string.newday1);
	    newday2 = getResources().getString(R.string.newday2);
	    
	    if (intLevel == 0) level.setText(neweasy);
	    
	    if (intDay == 0) day.setText(newday1);
	    
	    pref2 = getSharedPreferences("notifPREF", MODE_PRIVATE);
	    

	    pref = getSharedPreferences("ActivityPREF", MODE_PRIVATE);
	    boolean activityExecuted = pref.getBoolean("activity_executed", false);
	    
	    
	    
	    // Once a choice has been completed, this screen only forwards to WeekDay.
	    if (activityExecuted) {
	        Intent intent = new Intent(this, WeekDay.class);
	        startActivity(intent);

	        finish();
	    } else {
			// First-run defaults: reminders on, level easy and market "no"; market then becomes
			// "yes" when verify already holds "yes".
			ed2 = pref2.edit();
			ed2.putBoolean("notif", true);
			ed2.commit();
	    	
	    		sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
				ed = sPref.edit();
				ed.putString("level", "easy");
				ed.putString("market", "no");
					ed.commit();
			wVerify = sPref.getString("verify", "");
			if (wVerify.equals("yes")) {
				sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
				ed = sPref.edit();
				ed.putString("market", "yes");
						ed.commit();
			}	
	    }
	    
	    vlevo = (Button) findViewById(R.id.vlevo);
	    	vlevo.setOnClickListener(this);
	    vpravo = (Button) findViewById(R.id.vpravo);
	    	vpravo.setOnClickListener(this);
	    vverx = (Button) findViewById(R.id.vverx);
	    	vverx.setOnClickListener(this);
	    vniz = (Button) findViewById(R.id.vniz);
	    	vniz.setOnClickListener(this);
	    next = (Button) findViewById(R.id.next);
	    	next.setOnClickListener(this);
	    buttSet = (Button) findViewById(R.id.buttSet);
	    	buttSet.setOnClickListener(this);
	    
	    	// getWritableDatabase is called once and the helper is closed right after; nothing
	    	// from it is kept here.
	    	dbHelper = new DBHelper(this);
	          dbHelper.getWritableDatabase();
	          dbHelper.close();
	    
	}


	@Override
 public void onClick(View v) {
  switch (v.getId()) {
  case R.id.buttSet:
	 intent1 = new Intent(this, Settings.class);
	 startActivity(intent1);
   break;
   
   
   // Steps the level down with wrap-around: 2 to 1, 1 to 0, and 0 to 2. The label is refreshed
   // from the new value each time.
   case R.id.vlevo:
	   	if (intLevel == 0) {
	   			intLevel = 2;
	   		if (intLevel == 1) {
	   			level.setText(newmedium);
	   		} else if (intLevel == 2) {
	   			level.setText(newhard);
	   		}
	   	}else {
	   		if (intLevel == 1) {
	   			vlevo.setEnabled(true);
    			vpravo.setEnabled(true);
	   		}
	   		intLevel = intLevel -1;
	   		if (intLevel == 0) {
	   			level.setText(neweasy);
	   		} else if (intLevel == 1) {
	   			level.setText(newmedium);
	   		} else if (intLevel == 2) {
	   			level.setText(newhard);
	   		}
	    		
	   	}
	    Log.d("myLogs", level.getText().toString() + " " + intLevel); 
   break;
   
   // Steps the level up with wrap-around: 0 to 1, 1 to 2, and 2 back to 0.
   case R.id.vpravo:
	   if (intLevel == 2) {
   			intLevel = 0;
	   		if (intLevel == 0) {
	   			level.setText(neweasy);
	   		} else if (intLevel == 1) {
	   			level.setText(newmedium);
	   		} else if (intLevel == 2) {
	   			level.setText(newhard);
	   		}
	   } else {
   			if (intLevel == 1) {
				vlevo.setEnabled(true);
				vpravo.setEnabled(true);
			}
   			intLevel = intLevel +1;
   			if (intLevel == 0) {
	   			level.setText(neweasy);
	   		} else if (intLevel == 1) {
	   			level.setText(newmedium);
	   		} else if (intLevel == 2) {
	   			level.setText(newhard);
	   		}
			
  	   }
	   Log.d("myLogs", level.getText().toString() + " " + intLevel); 
   break;
   
   // With only two patterns, vverx and vniz both toggle intDay between 0 and 1.
   case R.id.vverx:
       if (intDay == 0) {
    	   		intDay = 1;
    	   		if (intDay == 1) {
		   			day.setText(newday2);
		   		}
       } else {
    	   		if (intDay == 1) {
	   			vverx.setEnabled(true);
	   			vniz.setEnabled(true);
	   		}
    	   		intDay = intDay -1;
	    	   	if (intDay == 0) {
			   			day.setText(newday1);
			   		} else if (intDay == 1) {
			   			day.setText(newday2);
			   		}
       	}
       Log.d("myLogs", day.getText().toString() + " " + intDay); 
   break;
   
   case R.id.vniz:
       if (intDay == 1) {
    	   		intDay = 0;
    	   		if (intDay == 0) {
		   			day.setText(newday1);
		   		} else if (intDay == 1) {
		   			day.setText(newday2);
		   		}
       } else {
    	   		if (intDay == 1) {
	   			vverx.setEnabled(true);
	   			vniz.setEnabled(true);
	   		}
    	   		intDay = intDay +1;
    	   		if (intDay == 0) {
		   			day.setText(newday1);
		   		} else if (intDay == 1) {
		   			day.setText(newday2);
		   		}
       }
       Log.d("myLogs", day.getText().toString() + " " + intDay); 
   break;
   
   case R.id.next:
	 

	   	   // Level and day pattern go to DayPREF in separate commits, and both reset week to
	   	   // "first", so a new plan starts from its first week.
	   	   if (intLevel == 0) {
	   			sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
	   			ed = sPref.edit();
	   			ed.putString("level", "easy");
	   			ed.putString("week", "first");
		   			ed.commit();
	   	   }
	   	   
	   	   if (intLevel == 1) {
		    	sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
	   			ed = sPref.edit();
	   			ed.putString("level", "medium");
	   			ed.putString("week", "first");
		   			ed.commit();
	   	   }
	   	   
	   	   if (intLevel == 2) {
		    	sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
	   			ed = sPref.edit();
	   			ed.putString("level", "hard");
	   			ed.putString("week", "first");
		   			ed.commit();
	   	   }
	   	   
	   	  
	   	   
	       if (intDay == 0) {
	    	    	sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
	    	   		ed = sPref.edit();
	    	   		ed.putString("formatDay", "one");
	    	   		ed.putString("week", "first");
	    		   		ed.commit();
	    	   		
	       }
	       
	       if (intDay == 1) {
	    	   sPref = getSharedPreferences("DayPREF", MODE_PRIVATE);
  	   			ed = sPref.edit();
  	   			ed.putString("formatDay", "two");
  	   			ed.putString("week", "first");
	   			ed.commit();
	       }

       
			    // pref is ActivityPREF from onCreate; setting activity_executed here makes the
			    // next launch skip this screen.
			    ed = pref.edit();
			    ed.putBoolean("activity_executed", true);
			    ed.commit();
			 
	        intent1 = new Intent(MainActivity.this, WeekDay.class);
	        startActivity(intent1);
	

	        // finish removes this screen, so pressing back from WeekDay does not return to the
	        // choice.
	        finish();
	 
  break;
  
  default:
   break;
  }
 }
}
