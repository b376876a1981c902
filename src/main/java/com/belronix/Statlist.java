/*
 * Lists every exercise from the exercises string array and opens the statistics graph for the
 * tapped one. It reuses the day-list layout, relabels the heading with the results string, and
 * tints the background by the "week" value in "DayPREF". Back always leads to WeekDay, and the
 * header buttons open Settings or an outside web page.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Statlist extends Activity implements OnClickListener{
	
	LinearLayout linBack;
	Button buttSet;
	Button btnNewProject;
	SharedPreferences pref;
	SharedPreferences.Editor ed;
	SharedPreferences ypr;
	TextView day;
	Intent intent1;
	
	ListView lvMain;
	
	int intDay = 1;
	int weekDay = 1;
	
	String wDay;
	String wWeek;
	String formatDay;
	String wLevel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.spisok_new);
		
		
		buttSet = (Button) findViewById(R.id.buttSet);
		buttSet.setOnClickListener(this);		
		
		btnNewProject = (Button) findViewById(R.id.btnNewProject);
		btnNewProject.setOnClickListener(this);
		
		lvMain = (ListView) findViewById(R.id.lvMain);
		
		
		day = (TextView) findViewById(R.id.day);
		// Overrides whatever heading text the shared spisok_new layout carries.
		day.setText(R.string.results);
		
		linBack = (LinearLayout) findViewById(R.id.linBack);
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

			ArrayAdapter<CharSequence> adapter =  ArrayAdapter.createFromResource(this, R.array.exercises, R.layout.my_list_item);
			lvMain.setAdapter(adapter);

	

		lvMain.setOnItemClickListener(new OnItemClickListener() {
		      public void onItemClick(AdapterView<?> parent, View view,
		          int position, long id) {
		    	  
		    	  
		    	  String selectedFromList =(String) lvMain.getItemAtPosition(position);
		          Log.d("myLogs", "itemClick: position = " + position + ", id = "
		            + id +"4toto" + selectedFromList );
		        
		         
		        // List positions are zero-based while StatsGraph expects a one-based exercise id,
		        // so position 2 is sent as 3. The value "line" selects the line chart there. This
		        // screen is not finished, so back from the graph returns here.
		        intent1 = new Intent(Statlist.this, StatsGraph.class);
    	        intent1.putExtra("type", "line");
    	        intent1.putExtra("id_exs", position+1);
    	        startActivity(intent1);               		        				
		      }
		});
		
	}
	

	@Override
	public void onBackPressed() {
		// Back skips the default behaviour and always opens WeekDay, closing this list.
		intent1 = new Intent(this, WeekDay.class);
		startActivity(intent1);
		finish();
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()){
		case R.id.buttSet:
			intent1 = new Intent(this, Settings.class);
			startActivity(intent1);
			break;
		case R.id.btnNewProject:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://social.example/devpage"));
			startActivity(i);
			break;
		}
	}

}
