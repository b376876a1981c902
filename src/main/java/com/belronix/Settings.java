/*
 * Settings screen that routes each button to an action: opening AlarmActivity, switching a stored
 * notification flag, wiping the stats table, copying the app database file to external storage,
 * restoring it on a background task, and opening the store listing. The flag lives under "notif"
 * in the "notifPREF" preferences and is read in both onCreate and onResume, so the visible toggle
 * button follows it. Clearing, backup and restore each go through a non-cancelable confirm dialog
 * whose positive button does the work. The "week" value in "DayPREF" picks the background colour,
 * and clearing the stats resets it to "first".
 */
package com.belronix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Settings extends Activity implements View.OnClickListener
{
	/**
	 * Table cleared by DelStats; the delete call passes a null where clause, so every row goes.
	 */
	private static final String TABLE_STATS = "stats";
	
	/**
	 * Reused by several click branches; the btnAssess branch declares its own local of the same
	 * name instead.
	 */
	Intent intent;
	
	Button 
	alarm,
	clean,
	buttSet, 
	notifyes, 
	notifno,
	btnAssess,
	btnBackup,
	btnRestore;
	
	/**
	 * Cached copy of the "notif" preference, true when it has never been written.
	 */
	boolean notification;
	
	String notifoff;
    
	TextView 
	strong, 
	stusio, 
	app;
	
	/**
	 * pref is the "DayPREF" file opened in onCreate; the clear-stats dialog writes "week" through
	 * it, so it depends on onCreate having run first.
	 */
	SharedPreferences
	pref,
	pref2;
	
	SharedPreferences.Editor ed2;
	
	String wWeek;
	
	LinearLayout linBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.settings_new);
        
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Times_New_Roman.ttf");
    	Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Times_New_Roman.ttf");
    	Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/Times_New_Roman.ttf");
    	
    	linBack = (LinearLayout)findViewById(R.id.linBack);
    	

    	alarm = (Button)findViewById(R.id.alarm);
    	alarm.setOnClickListener(this);

    	clean = (Button)findViewById(R.id.clean);
    	clean.setOnClickListener(this);

    	notifno = (Button)findViewById(R.id.notifno);
    	notifno.setOnClickListener(this);

    	notifyes = (Button)findViewById(R.id.notifyes);
    	notifyes.setOnClickListener(this);
  
    	btnAssess = (Button)findViewById(R.id.btnAssess);
    	btnAssess.setOnClickListener(this);
    	
    	btnBackup = (Button)findViewById(R.id.btnBackup);
    	btnBackup.setOnClickListener(this);
    	
    	btnRestore = (Button)findViewById(R.id.btnRestore);
    	btnRestore.setOnClickListener(this);
    	
        pref2 = getSharedPreferences("notifPREF", MODE_PRIVATE);
    	notification = pref2.getBoolean("notif", true);
        
        notifoff = getResources().getString(R.string.notifoff);  
    	
    	// Only the button that flips the current state is shown: while notifications are on, the
    	// "no" button is visible, and the reverse.
    	if (notification) 
    	{
    		notifyes.setVisibility(View.GONE);
    		notifno.setVisibility(View.VISIBLE);
    	}
    	else 
    	{
    		notifno.setVisibility(View.GONE);
    		notifyes.setVisibility(View.VISIBLE);
    	}
    	
        pref = getSharedPreferences("DayPREF", MODE_PRIVATE);
    	wWeek = pref.getString("week", "");
    	
    	// Four stored values map to four colours; any other stored value leaves the layout's own
    	// background.
    	if(wWeek.equals("first"))
    	{
        	linBack.setBackgroundColor(Color.parseColor("#16a085"));
    	}
    	else if(wWeek.equals("second"))
    	{
    		linBack.setBackgroundColor(Color.parseColor("#2980b9"));
    	}
    	else if(wWeek.equals("third"))
    	{
    		linBack.setBackgroundColor(Color.parseColor("#8e44ad"));
    	}
    	else if(wWeek.equals("four"))
    	{
    		linBack.setBackgroundColor(Color.parseColor("#c0392b"));
    	}
	}
	
	
	@Override 
	protected void onResume() 
	{
		super.onResume();
		
        // onClick stores the new flag but does not swap the buttons, so the flag is read again
        // here when the screen comes back into view.
        pref2 = getSharedPreferences("notifPREF", MODE_PRIVATE);
    	notification = pref2.getBoolean("notif", true);
		
    	if (notification) 
    	{
    		notifyes.setVisibility(View.GONE);
    		notifno.setVisibility(View.VISIBLE);
    	}
    	else 
    	{
    		notifno.setVisibility(View.GONE);
    		notifyes.setVisibility(View.VISIBLE);
    	}
	}
    

	public void onClick(View v)
	{
	    // The ids handled are the seven buttons given this listener in onCreate.
	    switch (v.getId()) 
	    {   	 
	    case R.id.alarm:
	    	intent = new Intent(this, AlarmActivity.class);
	        startActivity(intent);
	        break;
	 
	    case R.id.clean:
	    	DelStats();
	        	        	
	        break;
	 
	    case R.id.notifno:
	    	// commit() writes synchronously, so the flag is stored before AlarmActivity is
	    	// launched.
	    	pref2 = getSharedPreferences("notifPREF", MODE_PRIVATE);
	    	intent = new Intent(this, AlarmActivity.class);
	    	ed2 = pref2.edit();
	    	ed2.putBoolean("notif", false);
	    	ed2.commit();
	    	
	    	// Only switching notifications off shows a toast; the "yes" branch stays silent.
	    	Toast.makeText(this, notifoff, Toast.LENGTH_SHORT).show();
	    	
	    	startActivity(intent);
	        	        	
	        break;
	 
	    case R.id.notifyes:
	    	pref2 = getSharedPreferences("notifPREF", MODE_PRIVATE);
	    	ed2 = pref2.edit();

	    	intent = new Intent(this, AlarmActivity.class);
	    	ed2.putBoolean("notif", true);
	    	ed2.commit();
	    	
	    	startActivity(intent);
	        	        	
	        break;
	        	        
	    case R.id.btnBackup:
	    	BackUpStats();
	    	
	        	        	
	        break;
	        
	    case R.id.btnRestore:
	    	RestoreStats();
	        break;
	        
	    case R.id.btnAssess:
	    	// A local intent for the store page; finish() then closes this screen so it is not on
	    	// the back stack.
	    	final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.belronix"));
			startActivity(intent);
	    	finish();
	    	
	        break;
	    }
	}
	
	
	/*
	 *  методы, вызываемые по нажатию кнопок
	 */
	   private void DelStats(){
	    	AlertDialog.Builder added_bld = new AlertDialog.Builder(this);
	    	// «присваиваем» added_bld сообщение
	    	added_bld.setMessage(R.string.delstats)
	    	// указываем кнопку "Да"
	    		.setCancelable(false)
	    		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int id) {
	    	    		// «слушатель» события нажатия на кнопку "Да"
	    	    		DBHelper dbHelper = new DBHelper(getApplicationContext());
    	    	
	    		    	// delete returns the number of rows removed, which is only logged.
	    		    	int delCount = dbHelper.getWritableDatabase().delete(TABLE_STATS, null, null);
	    				    	    	
	    		    	String LOG_TAG = null;
	    				Log.d(LOG_TAG, "deleted rows count = " + delCount);
	    				
	    				dbHelper.close();
	    				
	    				 // Resets three stored flags after clearing: "activity_executed" false,
	    				 // "week" back to "first", and "verify" set to "yes". pref and sPref both
	    				 // name the "DayPREF" file, each edit committed on its own.
	    				 SharedPreferences pref1 = getSharedPreferences("ActivityPREF", Activity.MODE_PRIVATE); 
		    	        SharedPreferences.Editor ed1 = pref1.edit();
		    	        ed1.putBoolean("activity_executed", false);
		    	        ed1.commit();
	    				
	    					SharedPreferences.Editor ed = pref.edit();
	    					ed.putString("week", "first");
	    					ed.commit();
	    					
	    					SharedPreferences sPref;
	    					sPref=getSharedPreferences("DayPREF", MODE_PRIVATE);
	    						ed = sPref.edit();
	    						ed.putString("verify", "yes");
	    						ed.commit();
	    					
	    				// MainActivity is started and then System.exit ends the process at once.
	    				intent = new Intent(getApplicationContext(), MainActivity.class);
	    	    		startActivity(intent);   
	    		        
	    		    	System.exit(0);
	    		    	
	    		    	finish();
	    	    	}
	    		})
	    		
	    		 
	    	// указываем кнопку "Нет"
	    		.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int id) {
	    	    		// «слушатель» события нажатия на кнопку "Нет"
	    	    		// просто закрываем диалог
	    	    		
	    	    	}
	    		});
	    	   //создаем диалог
	    	    AlertDialog alert = added_bld.create();
	    	    // заголовок
	    	    alert.setTitle(R.string.delete);

	    	    // показываем диалог 
	    	    alert.show();
	    }
	   
	   private void BackUpStats(){
	    	AlertDialog.Builder added_bld = new AlertDialog.Builder(this);
	    	// «присваиваем» added_bld сообщение
	    	added_bld.setMessage(R.string.backupstats)
	    	// указываем кнопку "Да"
	    		.setCancelable(false)
	    		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int id) {
	    	    		
	    	    		// File name of the database; restoreDataBase looks for a backup under this
	    	    		// same name.
	    	    		final String DATABASE_NAME = "belronix";

	    	    		boolean result = true;
	    	    		InputStream myInput = null;
	    	    		OutputStream myOutput = null;

	    	    		try{
	    	    		    String packageName = getApplicationContext().getPackageName();
	    	    		    // Builds the app's private databases path from its package name; the
	    	    		    // doubled slashes act as single separators in a file path.
	    	    		    String DB_PATH = String.format("//data//data//%s//databases//", packageName);
	    	    		    String appDbPath = DB_PATH + DATABASE_NAME;
	    	    		    String root = android.os.Environment.getExternalStorageDirectory().toString();

	    	    		    // The result of mkdirs is not checked; if the folder is missing
	    	    		    // afterwards, opening the output stream throws and the backup counts
	    	    		    // as failed.
	    	    		    File myDir = new File(root+"/Android/data/com.belronix");
	    	    		    myDir.mkdirs();     

	    	    		    String sdFolder = root+"/Android/data/com.belronix/"+DATABASE_NAME;

	    	    		    myInput = new FileInputStream(appDbPath);
	    	    		    myOutput = new FileOutputStream(sdFolder);         
	    	    		    // Copies in 1024-byte chunks until read returns -1; a 2500-byte file
	    	    		    // is written as 1024, 1024 and 452 bytes.
	    	    		    byte[] buffer = new byte[1024];

	    	    		    int length;
	    	    		    while ((length = myInput.read(buffer)) > 0){
	    	    		        myOutput.write(buffer, 0, length);
	    	    		    }
	    	    		} catch (IOException e){
	    	    		    // Any IOException, including a missing source file, marks the backup
	    	    		    // as failed.
	    	    		    result = false;
	    	    		    e.printStackTrace();
	    	    		}finally{
	    	    		    // Streams are flushed and closed whether or not the copy worked, and
	    	    		    // errors while closing are ignored so they do not change result.
	    	    		    try{
	    	    		        if (myOutput != null){
	    	    		            myOutput.flush();
	    	    		            myOutput.close();
	    	    		        }
	    	    		        if (myInput != null){
	    	    		            myInput.close();
	    	    		        }
	    	    		    } catch (IOException e){
	    	    		    }
	    	    		}
	    	    		
	            	    // result picks the success or the failure toast.
	            	    if (result)
	            	    	
			    	    	Toast.makeText(getApplicationContext(), getString(R.string.backupDb1), Toast.LENGTH_SHORT).show();	    		    		  
	            		
	            		
	            	    else
	            	    	
	            	    	Toast.makeText(getApplicationContext(), getString(R.string.backupDb2), Toast.LENGTH_SHORT).show();	    		    		  
	    	    	}
	    		})
	    		.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int id) {
	    	    		// «слушатель» события нажатия на кнопку "Нет"
	    	    		// просто закрываем диалог
	    	    		
	    	    		
	    	    	}
	    		});
	    	   //создаем диалог
	    	    AlertDialog alert = added_bld.create();
	    	    // заголовок
	    	    alert.setTitle(R.string.backupDb);

	    	    // показываем диалог 
	    	    alert.show();
	   }

	   private void RestoreStats(){
	    	AlertDialog.Builder added_bld = new AlertDialog.Builder(this);
	    	// «присваиваем» added_bld сообщение
	    	added_bld.setMessage(R.string.restorestats)
	    	// указываем кнопку "Да"
	    		.setCancelable(false)
	    		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int id) {    	    		
	    	    		// The restore runs on a background thread; its outcome is shown by
	    	    		// onPostExecute.
	    	    		new restoreDataBase().execute();
	    	    		
	    	    	}
	    		})
	    		.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	    	    	public void onClick(DialogInterface dialog, int id) {
	    	    		
	    	    	}
	    		});
	    	   //создаем диалог
	    	    AlertDialog alert = added_bld.create();
	    	    // заголовок
	    	    alert.setTitle(R.string.restoreDb);
	    	    // показываем диалог 
	    	    alert.show();
	   }
	    	   
		/**
		 * doInBackground ignores its Integer arguments, and execute() is called with none.
		 */
		public class restoreDataBase extends AsyncTask<Integer, Void, Void>
		{	
			/**
			 * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards
			 * on the UI thread.
			 */
			private boolean st;
			
			public void onPreExecute (){
				
			}
			public Void doInBackground(Integer... mId) {
				
				String root = android.os.Environment.getExternalStorageDirectory().toString();
				// Same file that BackUpStats writes.
				String sdFolder = root+"/Android/data/com.belronix/belronix";
				File file = new File(sdFolder);
				if(file.exists()){
					// Built with the "belronix" database name and 1, the same name the backup
					// copies from.
					UpdateDb dbOpenHelper = new UpdateDb(getApplicationContext(),
							"belronix", 1);  
					// A copy that fails keeps the statistics as they were and shows the failure toast.
					try {
				        // Only an SQLException from openDataBase counts as failure; st is true as
				        // soon as the call returns.
				        dbOpenHelper.openDataBase();  
					    st = true;
					} catch (SQLException e) {
					    st = false;
					}
			        dbOpenHelper.close();
				}
				else {
				    // With no backup file, the helper is never created and the failure toast
				    // follows.
				    st = false;
				}
			    return null;
			}
			
			public void onPostExecute(Void result)
			{
				// Shown with LENGTH_LONG, unlike the short toasts used for backup.
				if (st){
					Toast.makeText(getApplicationContext(), getString(R.string.restoreDb1), Toast.LENGTH_LONG).show();
				}
				else {
					Toast.makeText(getApplicationContext(), getString(R.string.restoreDb2), Toast.LENGTH_LONG).show();
				}
			}
		}
	}
