/*
 * Re-creates three weekly repeating alarms that start MyAlarmService whenever this receiver gets a
 * broadcast. onReceive builds one Calendar per alarm from the saved hour, minute and day format,
 * then hands all three to scheduleAlarms. scheduleAlarms turns each into epoch milliseconds, moves
 * past times a week ahead, and then registers the three alarms or cancels them, as the saved
 * notification flag says. The settings are read fresh from the private preference files TimePREF,
 * DayPREF and notifPREF on every broadcast.
 */
package com.belronix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;

public class MyBootReceiver extends BroadcastReceiver {
	
	/**
	 * Assigned in scheduleAlarms and used only there, for registering or cancelling the matching
	 * alarm.
	 */
	private PendingIntent firstAlarmIntent;
	private PendingIntent secondAlarmIntent;
	private PendingIntent thirdAlarmIntent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		Calendar mModifiedTime1 = getMyCalendar1(context);
		Calendar mModifiedTime2 = getMyCalendar2(context);
		Calendar mModifiedTime3 = getMyCalendar3(context);
		
		scheduleAlarms(context, mModifiedTime1, mModifiedTime2, mModifiedTime3 );
	}
	
	/**
	 * Returns the current instant moved to the saved hour and minute with seconds zeroed, on
	 * Monday for format "one" or Tuesday for "two", within the current Calendar week. Any other
	 * format, including the empty default, leaves the calendar at the current instant, which
	 * scheduleAlarms then pushes a week ahead.
	 */
	private Calendar getMyCalendar1(Context ctxt) {
	    
		Calendar calendar = Calendar.getInstance();
		SharedPreferences timePrefs = ctxt.getSharedPreferences("TimePREF", Context.MODE_PRIVATE);
		int hour = timePrefs.getInt("hour", 0);
        int min = timePrefs.getInt("min", 0);
        SharedPreferences dayPrefs = ctxt.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
        String formatDay = dayPrefs.getString("formatDay", "");
        
        if(formatDay.equals("one") ) {
        	calendar.set(Calendar.HOUR_OF_DAY, hour);
    		calendar.set(Calendar.MINUTE, min);
    		calendar.set(Calendar.SECOND, 0);
                     
        	// Example: on a Thursday this lands on the Monday of the same week, which is already
        	// past, so scheduleAlarms adds seven days.
        	calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        else if(formatDay.equals("two") ) {
          	calendar.set(Calendar.HOUR_OF_DAY, hour);
        	calendar.set(Calendar.MINUTE, min);
        	calendar.set(Calendar.SECOND, 0);
        	calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        }
		
		return calendar;
	}
	/**
	 * Same steps as getMyCalendar1 but picks Wednesday for "one" and Thursday for "two", so format
	 * "one" gives Monday, Wednesday and Friday alarms.
	 */
	private Calendar getMyCalendar2(Context ctxt) {
	    
		Calendar calendar = Calendar.getInstance();
		SharedPreferences timePrefs = ctxt.getSharedPreferences("TimePREF", Context.MODE_PRIVATE);
		int hour = timePrefs.getInt("hour", 0);
        int min = timePrefs.getInt("min", 0);
        SharedPreferences dayPrefs = ctxt.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
        String formatDay = dayPrefs.getString("formatDay", "");
        
        if(formatDay.equals("one") ) {
        	calendar.set(Calendar.HOUR_OF_DAY, hour);
    		calendar.set(Calendar.MINUTE, min);
    		calendar.set(Calendar.SECOND, 0);
                     
        	calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        }
        else if(formatDay.equals("two") ) {
          	calendar.set(Calendar.HOUR_OF_DAY, hour);
        	calendar.set(Calendar.MINUTE, min);
        	calendar.set(Calendar.SECOND, 0);
        	calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        }
		
		return calendar;
	}
	/**
	 * Picks Friday for "one" and Saturday for "two", completing the Tuesday, Thursday and Saturday
	 * set for format "two".
	 */
	private Calendar getMyCalendar3(Context ctxt) {
		    
			Calendar calendar = Calendar.getInstance();
			SharedPreferences timePrefs = ctxt.getSharedPreferences("TimePREF", Context.MODE_PRIVATE);
			int hour = timePrefs.getInt("hour", 0);
	        int min = timePrefs.getInt("min", 0);
	        SharedPreferences dayPrefs = ctxt.getSharedPreferences("DayPREF", Context.MODE_PRIVATE);
	        String formatDay = dayPrefs.getString("formatDay", "");
	        
	        if(formatDay.equals("one") ) {
	        	calendar.set(Calendar.HOUR_OF_DAY, hour);
	    		calendar.set(Calendar.MINUTE, min);
	    		calendar.set(Calendar.SECOND, 0);
	                     
	        	calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
	        }
	        else if(formatDay.equals("two") ) {
	          	calendar.set(Calendar.HOUR_OF_DAY, hour);
	        	calendar.set(Calendar.MINUTE, min);
	        	calendar.set(Calendar.SECOND, 0);
	        	calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
	        }
			
			return calendar;
		}

	/**
	 * Expects calendars from the getMyCalendar methods. Every call rebuilds all three
	 * PendingIntents, so setting or cancelling affects the same three alarm slots each time.
	 */
	private void scheduleAlarms(Context ctxt, Calendar mModifiedTime1, Calendar mModifiedTime2, Calendar mModifiedTime3) {
	    
		AlarmManager alarmManager1 = (AlarmManager) ctxt.getSystemService(Context.ALARM_SERVICE);
		Intent mIntent1 = new Intent(ctxt, MyAlarmService.class);
		// Request codes 1, 2 and 3 keep the three PendingIntents distinct even though they wrap
		// the same Intent. With one shared code, each setRepeating would replace the alarm before
		// it.
		firstAlarmIntent = PendingIntent.getService(ctxt, 1, mIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
		secondAlarmIntent = PendingIntent.getService(ctxt, 2, mIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
		thirdAlarmIntent = PendingIntent.getService(ctxt, 3, mIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
		SharedPreferences notifPrefs = ctxt.getSharedPreferences("notifPREF", Context.MODE_PRIVATE);
        // If the flag was never stored it defaults to true, so alarms are scheduled.
        boolean notification = notifPrefs.getBoolean("notif", true);
        long mAlarmTime1=mModifiedTime1.getTimeInMillis();
        long mAlarmTime2=mModifiedTime2.getTimeInMillis();
        long mAlarmTime3=mModifiedTime3.getTimeInMillis();
        
        // Alarms whose time has already passed start next week
        if(mAlarmTime1 < System.currentTimeMillis()+500) mAlarmTime1+=1000*60*60*24*7;
        // 1000*60*60*24*7 = 604,800,000 ms, which fits in an int. The 500 ms margin also treats a
        // time less than half a second away as already past.
        if(mAlarmTime2 < System.currentTimeMillis()+500) mAlarmTime2+=1000*60*60*24*7;
        if(mAlarmTime3 < System.currentTimeMillis()+500) mAlarmTime3+=1000*60*60*24*7;
        
        Log.d("myLogs", "alarm1" );
        
        if(notification) {
		// RTC uses wall-clock time and does not wake the device. Each alarm then repeats every
		// seven days from its first time.
		alarmManager1.setRepeating(AlarmManager.RTC, mAlarmTime1, AlarmManager.INTERVAL_DAY * 7, firstAlarmIntent);
		alarmManager1.setRepeating(AlarmManager.RTC, mAlarmTime2, AlarmManager.INTERVAL_DAY * 7, secondAlarmIntent);
		alarmManager1.setRepeating(AlarmManager.RTC, mAlarmTime3, AlarmManager.INTERVAL_DAY * 7, thirdAlarmIntent);
        }
        else {
    		// Cancelling matches on the same request code and Intent, so these freshly built
    		// PendingIntents remove alarms set by an earlier broadcast.
    		alarmManager1.cancel(firstAlarmIntent);
    		alarmManager1.cancel(secondAlarmIntent);
    		alarmManager1.cancel(thirdAlarmIntent);
        }
	}
}
