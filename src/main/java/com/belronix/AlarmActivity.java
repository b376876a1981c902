/*
 * Lets the user pick a reminder time and schedules three weekly repeating broadcasts, one for each
 * training day, on the system alarm service. onCreate reads three preference files: notifPREF for
 * whether reminders are on, DayPREF for the week colour and the day pattern, and TimePREF for the
 * last saved time. With reminders off, onCreate cancels all three broadcasts and closes the
 * screen. Pressing the button saves the picked time, sets one Calendar per day from the pattern in
 * formatDay, moves any past time a week ahead, and then registers or cancels the alarms.
 */
package com.belronix;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

public class AlarmActivity  extends Activity implements OnClickListener {
	
	Button button, buttSet;
	/**
	 * Copy of the notif flag from notifPREF, read once in onCreate; in onClick it decides whether
	 * the alarms are set or cancelled.
	 */
	boolean notification;
	/**
	 * Day pattern read from DayPREF, expected to be "one" or "two"; any other value leaves the
	 * three calendars at the current moment.
	 */
	String formatDay;
	Intent intent;
	String notifon, notifoff, wWeek;
	SharedPreferences pref, pref2;
	LinearLayout linBack;
	
	 /**
	  * One PendingIntent per weekday. The same broadcast intent with request codes 1, 2 and 3
	  * gives three distinct PendingIntents, so each day's alarm can be set and cancelled on its
	  * own.
	  */
	 private PendingIntent pendingIntent;
	 private PendingIntent pendingIntent1;
	 private PendingIntent pendingIntent2;
	private TimePicker picker;

	 
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.setalarm_new);
	    
	    // when alarm is fired, receiver is called
	    Intent myIntent = new Intent(AlarmActivity.this, MyReceiver.class);
	    // Request codes 1, 2 and 3 must match the ones built in onClick, or cancel here would not
	    // find the alarms registered there.
	    pendingIntent = PendingIntent.getBroadcast(AlarmActivity.this, 1, myIntent,
	        0);
	    
	    pendingIntent1 = PendingIntent.getBroadcast(AlarmActivity.this, 2, myIntent,
	        0);
	    
	    pendingIntent2 = PendingIntent.getBroadcast(AlarmActivity.this, 3, myIntent,
	        0);

	    // initialize alarm manager
	    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

	    // set 24 hour view
	    picker = (TimePicker) findViewById(R.id.timePicker);
	    // 24-hour view, so the picker returns hours 0..23, the range Calendar.HOUR_OF_DAY takes
	    // directly.
	    picker.setIs24HourView(true);


	    	 button = (Button) findViewById(R.id.button);
		      button.setOnClickListener(this);
		      

		      linBack = (LinearLayout) findViewById(R.id.linBack);
	    	    pref2 = getSharedPreferences("notifPREF", Context.MODE_PRIVATE);
	    	    // Defaults to true when nothing has been written yet.
	    	    notification = pref2.getBoolean("notif", true);
	    	    notifoff = getResources().getString(R.string.notifoff);
	    	    notifon = getResources().getString(R.string.notifon);
	    	    
	    	    
	    	    //-----------неделя ЦВЕТ------------------------------------+	
	        	  pref = getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
	        	  wWeek = pref.getString("week", "");
	      	    
	      	    
	        	  // The week key picks one colour for both the background and the button text; an
	        	  // empty or unknown value keeps the layout's own colours.
	        	  if (wWeek.equals("first")) {
	      	    	linBack.setBackgroundColor(Color.parseColor("#16a085"));
	      	    	button.setTextColor(Color.parseColor("#16a085"));
	      	    } else if (wWeek.equals("second")) {
	      	    	linBack.setBackgroundColor(Color.parseColor("#2980b9"));
	      	    	button.setTextColor(Color.parseColor("#2980b9"));
	      	    } else if (wWeek.equals("third")) {
	      	    	linBack.setBackgroundColor(Color.parseColor("#8e44ad"));
	      	    	button.setTextColor(Color.parseColor("#8e44ad"));
	      	    } else if (wWeek.equals("four")) {
	      	    	linBack.setBackgroundColor(Color.parseColor("#c0392b"));
	      	    	button.setTextColor(Color.parseColor("#c0392b"));
	      	    } 
	    	    
	    	    //---------------------------------------------------+			    	    
	    	    	    	    
	      if (!notification){
	    	    	
	    	    	// With reminders switched off, every pending weekly alarm is removed and the
	    	    	// screen is closed.
	    	    	alarmManager.cancel(pendingIntent);
	    	    	alarmManager.cancel(pendingIntent1);
	    	    	alarmManager.cancel(pendingIntent2);
	    	    	finish();
	    	    }
	  

	      SharedPreferences timePref = getSharedPreferences("TimePREF", Context.MODE_PRIVATE);
	      
	      // The defaults are the picker's own current values, so with nothing saved yet the picker
	      // keeps the time it already holds.
	      int hour = timePref.getInt("hour", picker.getCurrentHour());
	      int min = timePref.getInt("min", picker.getCurrentMinute());
	      
	      picker.setCurrentHour(hour);
		  picker.setCurrentMinute(min);
	      
	      // Read once here, so onClick uses the pattern that was stored when the screen opened.
	      formatDay = pref.getString("formatDay", "");
	 }  
   
   @Override
   public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.button:
	    	
		    // The time is saved before anything else, so the picker shows it on the next visit
		    // even when reminders are off.
		    int hour = picker.getCurrentHour();
		    int min = picker.getCurrentMinute();
		    
		    SharedPreferences timePref = getSharedPreferences("TimePREF", Context.MODE_PRIVATE);
		    SharedPreferences.Editor editorsharpref = timePref.edit();
		    editorsharpref.putInt("hour", hour);
		    editorsharpref.putInt("min", min);
		    editorsharpref.commit();

	    	
	        // calendar is called to get current time in hour and minute
	        Calendar c1 = Calendar.getInstance();
	        Calendar c2 = Calendar.getInstance();
	        Calendar c3 = Calendar.getInstance();
	 
	        // Each pattern gives three calendars the same hour, minute and zero seconds, then
	        // moves each to its own weekday; milliseconds keep the current value.
	        if (formatDay.equals("one")) {
	        	 // ПОН.СРЕД.ПЯТ.
	        	 c1.set(Calendar.HOUR_OF_DAY, hour);
	        	 c1.set(Calendar.MINUTE, min);
	        	 c1.set(Calendar.SECOND, 0);
	        	 
	        	 // The day moves within the current week, so the result may lie in the past.
	        	 c1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
	        	 
	        	 c2.set(Calendar.HOUR_OF_DAY, hour);
	        	 c2.set(Calendar.MINUTE, min);
	        	 c2.set(Calendar.SECOND, 0);
	        	 
	        	 c2.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
	        	 
	        	 c3.set(Calendar.HOUR_OF_DAY, hour);
	        	 c3.set(Calendar.MINUTE, min);
	        	 c3.set(Calendar.SECOND, 0);
	        	 
	        	 c3.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
	        	 
	        	 
	        	 
	        } else if (formatDay.equals("two")) {
	        	 //ВТОР.ЧЕТВ.СУБ.
	        	 c1.set(Calendar.HOUR_OF_DAY, hour);
	        	 c1.set(Calendar.MINUTE, min);
	        	 c1.set(Calendar.SECOND, 0);
	        	 
	        	 c1.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
	        	
	        	 c2.set(Calendar.HOUR_OF_DAY, hour);
	        	 c2.set(Calendar.MINUTE, min);
	        	 c2.set(Calendar.SECOND, 0);
	        	 
	        	 c2.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
	        	 
	        	 c3.set(Calendar.HOUR_OF_DAY, hour);
	        	 c3.set(Calendar.MINUTE, min);
	        	 c3.set(Calendar.SECOND, 0);
	        	 
	        	 c3.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
	        	 
	        }
	 
		      
		      // Minutes are joined as a plain int, so 8:05 shows as 8:5.
		      Toast.makeText(AlarmActivity.this, notifon + " " + hour + ":" + min, 
		        	    Toast.LENGTH_SHORT).show();
		      
	        // when alarm is fired, receiver is called
		    Intent myIntent = new Intent(AlarmActivity.this, MyReceiver.class);
		    // Built with the same intent and request codes as in onCreate, so these are the same
		    // PendingIntents, and setRepeating replaces any earlier alarm for each day.
		    pendingIntent = PendingIntent.getBroadcast(AlarmActivity.this, 1, myIntent,
		        0);
		    
		    pendingIntent1 = PendingIntent.getBroadcast(AlarmActivity.this, 2, myIntent,
			        0);
		    
		    pendingIntent2 = PendingIntent.getBroadcast(AlarmActivity.this, 3, myIntent,
			        0);
		    
	        long alarmTime1 = c1.getTimeInMillis();
	        long alarmTime2 = c2.getTimeInMillis();
	        long alarmTime3 = c3.getTimeInMillis();
	        
	        // A time that is not at least 500 ms ahead moves exactly one week on (604,800,000 ms,
	        // which still fits in an int). Example: on a Thursday at 10:00 with 08:30 and pattern
	        // "one", Monday and Wednesday fall earlier this week and move to next week, while
	        // Friday stays. With an unknown pattern, all three calendars hold the current moment,
	        // so each lands one week from now.
	        if (alarmTime1 < System.currentTimeMillis() + 500) {
	        	alarmTime1 = alarmTime1 + 7 * 24 * 60 * 60 * 1000; //7 дней	
	            }
	        
	        if (alarmTime2 < System.currentTimeMillis() + 500) {
	        	alarmTime2 = alarmTime2 + 7 * 24 * 60 * 60 * 1000; //7 дней	
	            }
	        
	        if (alarmTime3 < System.currentTimeMillis() + 500) {
	        	alarmTime3 = alarmTime3 + 7 * 24 * 60 * 60 * 1000; //7 дней	
	            }
	        
	        // RTC alarms follow wall-clock time and do not wake a sleeping device; each repeats
	        // every INTERVAL_DAY*7, one week.
	        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
	        
	        if (notification) {
	 
	        // weekly repeating alarms for the three training days
	        alarmManager.setRepeating(AlarmManager.RTC, alarmTime1,
	      		  AlarmManager.INTERVAL_DAY*7,  pendingIntent);
	        alarmManager.setRepeating(AlarmManager.RTC, alarmTime2,
	          		  AlarmManager.INTERVAL_DAY*7,  pendingIntent1);
	        alarmManager.setRepeating(AlarmManager.RTC, alarmTime3,
	          		  AlarmManager.INTERVAL_DAY*7,  pendingIntent2);
	        } else {
	        	// notification is the value read in onCreate, so this branch clears any alarms
	        	// left over from earlier.
	        	alarmManager.cancel(pendingIntent);
		    	alarmManager.cancel(pendingIntent1);
		    	alarmManager.cancel(pendingIntent2);
	        }
	    
	        break;
	    }
	}
}
