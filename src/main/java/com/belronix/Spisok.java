/*
 * Shows the list of exercises for the chosen training day and passes the tapped one to the
 * Training screen. onCreate reads the week, day, level and label format that earlier screens saved
 * in the "DayPREF" preferences. It uses the week to tint the background, the day and format to
 * pick the heading, and the day to pick which string array fills the list. A tap writes the item's
 * text to "trainingPREF" before leaving. The back key and the two header buttons route to other
 * screens.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class Spisok extends Activity implements OnClickListener{
	
	LinearLayout linBack;
	Button buttSet;
	Button btnNewProject;
	/**
	 * Handle on the "DayPREF" store; it is assigned and read only inside onCreate.
	 */
	SharedPreferences pref;
	/**
	 * Editor for "trainingPREF", created inside the item click handler on each tap rather than in
	 * onCreate.
	 */
	SharedPreferences.Editor ed;
    SharedPreferences ypr;
	TextView day;
	/**
	 * Shared by every navigation path; each handler overwrites it just before starting the next
	 * activity.
	 */
	Intent intent1;
	
	ListView lvMain;
	
	int intDay = 1;
	int weekDay = 1;
	
	/**
	 * Values read from "DayPREF". An absent key yields an empty string, which matches no branch
	 * below, so the layout's heading, its background and the monday list stay in effect.
	 */
	String wDay;
	String wWeek;
	String wLevel;
	String formatDay;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the window feature request is refused once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.spisok_new);
		
		
		buttSet = (Button) findViewById(R.id.buttSet);
		buttSet.setOnClickListener(this);		
		
		btnNewProject = (Button) findViewById(R.id.btnNewProject);
		btnNewProject.setOnClickListener(this);
		
		lvMain = (ListView) findViewById(R.id.lvMain);
		
		day = (TextView) findViewById(R.id.day);
		
		linBack = (LinearLayout) findViewById(R.id.linBack);
		// Only the four week values tested here change the background colour; any other value,
		// including an empty one, keeps the layout's own background.
		pref = getSharedPreferences("DayPREF", MODE_PRIVATE);
		wWeek = pref.getString("week", "");
		if (wWeek.equals("first")){
			linBack.setBackgroundColor(Color.parseColor("#16a085"));
		} else if (wWeek.equals("second")){
			linBack.setBackgroundColor(Color.parseColor("#2980b9"));
		} else if (wWeek.equals("third")){
			linBack.setBackgroundColor(Color.parseColor("#8e44ad"));
		} else if (wWeek.equals("four")){
			linBack.setBackgroundColor(Color.parseColor("#c0392b"));
		}
		

		Resources res = getResources();
		// As used below, indices 0 to 2 hold the monday, wednesday and friday labels for the first
		// format, and 3 to 5 the same days for the second format. The array therefore needs at
		// least six entries when formatDay is "two".
		String[] strDay = res.getStringArray(R.array.day);
			
		pref = getSharedPreferences("DayPREF", MODE_PRIVATE);
		wWeek = pref.getString("week", "");
		wDay = pref.getString("day", "");
		wLevel = pref.getString("level", "");
		
		// Sets a default heading that the formatDay block may overwrite. For example, day
		// "wednesday" with formatDay "two" first shows strDay[1] and then replaces it with
		// strDay[4].
		if (wDay.equals("monday")) {
			day.setText(strDay[0]);
		} else if (wDay.equals("wednesday")) {
			day.setText(strDay[1]);
		}  else if (wDay.equals("friday")) {
			day.setText(strDay[2]);
		} 
		

		formatDay = pref.getString("formatDay", "");
			
			if (formatDay.equals("one")) {
				
				if (wDay.equals("monday")) {
					day.setText(strDay[0]);
				} else if (wDay.equals("wednesday")) {
					day.setText(strDay[1]);
				}  else if (wDay.equals("friday")) {
					day.setText(strDay[2]);
				} 
			} else if (formatDay.equals("two")) {

				if (wDay.equals("monday")) {
					day.setText(strDay[3]);
				} else if (wDay.equals("wednesday")) {
					day.setText(strDay[4]);
				}  else if (wDay.equals("friday")) {
					day.setText(strDay[5]);
				}
			}

			// Starts with the monday list so the ListView always receives an adapter, even when
			// level, week or day hold an unexpected or empty value.
			ArrayAdapter<CharSequence> adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);


		// Level, then week, then day are matched. In every level and week branch the day alone
		// decides the array: level "hard", week "third", day "friday" yields R.array.friday,
		// exactly as level "easy" would. A level or week outside the tested values keeps the
		// monday list.
		if (wLevel.equals("easy")){
			if (wWeek.equals("first")){	
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("second")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("third")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("four")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			}
		} else if (wLevel.equals("medium")) {
			if (wWeek.equals("first")){
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("second")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("third")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("four")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			}
		} else if (wLevel.equals("hard")) {
			if (wWeek.equals("first")){
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("second")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("third")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			} else if (wWeek.equals("four")) {
				if (wDay.equals("monday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.monday, R.layout.my_list_item);
				} else if (wDay.equals("wednesday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.wednesday, R.layout.my_list_item);
				}  else if (wDay.equals("friday")) {
					adapter =  ArrayAdapter.createFromResource(this, R.array.friday, R.layout.my_list_item);
				} 
			}
		}
		
		lvMain.setAdapter(adapter);


	

		lvMain.setOnItemClickListener(new OnItemClickListener() {
		      public void onItemClick(AdapterView<?> parent, View view,
		          int position, long id) {
		    	  
		    	  
		    	  // The adapter is built from a string array, so the item at the tapped position
		    	  // is that row's text.
		    	  String selectedFromList =(String) lvMain.getItemAtPosition(position);
		        Log.d("myLogs", "itemClick: position = " + position + ", id = "
		            + id +"4toto" + selectedFromList );
		        
                  // commit writes synchronously, so the chosen exercise name is already stored
                  // when Training is started below.
                  ypr = getSharedPreferences("trainingPREF", MODE_PRIVATE);
                  ed = ypr.edit();
                  ed.putString("ypr", selectedFromList);
                  ed.commit();  
                            
		        
		        
		        // Positions 0 to 6 all open Training and close this screen. A tap on position 7 or
		        // later only stores and logs the name and stays here.
		        switch (position){
		        case 0:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	// finish removes this list from the back stack, so leaving Training does not
	            	// come back to it.
	            	finish();
		        	break;
		        case 1:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	finish();
		        	break;
		        case 2:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	finish();
		        	break;
		        case 3:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	finish();
		        	break;
		        case 4:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	finish();
		        	break;
	
		        case 5:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	finish();
		        	break;
		        case 6:
		        	intent1 = new Intent(Spisok.this, Training.class);
	            	startActivity(intent1);
	            	finish();
		        	break;
		        }				
		      }
		    });
	}
	

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour: instead of returning to whatever started this
		// screen, it always opens WeekDay and closes this one.
		intent1 = new Intent(this, WeekDay.class);
		startActivity(intent1);
		finish();
	}

	@Override
	public void onClick(View v) {

		
		switch (v.getId()){
		case R.id.buttSet:
			// Settings is started without finish, so back from Settings returns to this list.
			intent1 = new Intent(this, Settings.class);
			startActivity(intent1);
			break;
		case R.id.btnNewProject:
			// ACTION_VIEW with a web URI hands the page to whatever app handles such links, such
			// as a browser, while this activity stays open underneath.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://social.example/devpage"));
			startActivity(i);
			break;
		}
	}

}
