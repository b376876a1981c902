/*
 * Lists the saved results of one exercise, newest first, as rows of date, per-set reps and total.
 * onCreate takes the 1-based exercise number from the "id_exs" extra (default 1) and reads that
 * exercise's set count from the reps resource array. GetData then fills the shared arrays data,
 * reps and sum from the stats table, and onCreate turns each row into a map for a SimpleAdapter.
 * kolvo must be set before GetData runs, since it sizes the reps array. The two buttons replace
 * this screen with the graph view or with a fresh copy of this table.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StatsTable extends Activity implements OnClickListener{
	
	private static final String TABLE_STATS = "stats";
	
	private static final String KEY_ID = "id";
	private static final String KEY_DATA = "data";
	private static final String KEY_EXS = "exs_id";
	private static final String KEY_REP1 = "rep1";
	private static final String KEY_REP2 = "rep2";
	private static final String KEY_REP3 = "rep3";
	private static final String KEY_REP4 = "rep4";
	private static final String KEY_REP5 = "rep5";
	private static final String KEY_SUM = "sum";
	private static final String KEY_REMREP = "rem_rep";
	
	int num;
	int kolvo;
	int[] data;
	String reps[][];
	String sum[];
	int summax;
	int scale;

	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.table_new);
			
		String exsname[] = getResources().getStringArray(R.array.exercises);
		TextView exer = (TextView) findViewById(R.id.exer);
		// The extra is 1-based while the array is 0-based, so exercise 1 shows exsname[0].
		exer.setText(exsname[getIntent().getIntExtra("id_exs", 1)-1]);

		Button btGraph = (Button) findViewById(R.id.btGraph);
		btGraph.setOnClickListener(this);

		Button btTable = (Button) findViewById(R.id.btTable);
		btTable.setOnClickListener(this);
		
		String podx[] = getResources().getStringArray(R.array.reps);
		String k = podx[getIntent().getIntExtra("id_exs", 1)-1];
		// The set count is stored as text; GetData reads that many rep columns, so the value must
		// be at most 5 to stay within the five rep columns.
		kolvo = Integer.parseInt(k);
		
		boolean fl = GetData(getIntent().getIntExtra("id_exs", 1));
		
		if (fl) {
			ArrayList<Map<String, Object>> adata = new ArrayList<Map<String, Object>>(
					num);
			Map<String, Object> m;
	
			for (int i = 0; i < num; i++) {
				m = new HashMap<String, Object>();
				// Rows arrive newest first, so the first one gets the highest number: with num = 3
				// the rows are labelled 3, 2, 1.
				m.put(KEY_ID, num - i);
				long unixSeconds = data[i]; 
				// The stored date is in seconds and Date wants milliseconds: 86400 becomes
				// 86400000, one day after the epoch, shown in the device's time zone.
				Date date = new Date(unixSeconds * 1000L); 
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm", Locale.getDefault()); 
				String formattedDate = sdf.format(date);
				m.put(KEY_DATA, formattedDate);
				String rps = getString(R.string.set) + ": ";
				// Joins the set counts with commas and no trailing comma: with kolvo = 3 and reps
				// 10, 12, 8 the text is the set label, a colon, then "10, 12, 8".
				for (int j = 0; j < kolvo; j++) {
					if (j==kolvo-1) 
						rps = rps + reps[i][j]; 
					else
						rps = rps + reps[i][j]+", "; 
				}
				m.put(KEY_REP1, rps);
				m.put(KEY_SUM, sum[i]);
				adata.add(m);
			}
	
			// Each key in from fills the view id at the same position in to, inside the
			// my_list_item1 row layout.
			String[] from = { KEY_ID, KEY_DATA, KEY_REP1, KEY_SUM };
			int[] to = { R.id.numDay, R.id.data, R.id.statsRep, R.id.sumRep };		                       
			SimpleAdapter sAdapter = new SimpleAdapter(this, adata,
					R.layout.my_list_item1, from, to);
			
			ListView statslist = (ListView) findViewById(R.id.lvTable);

			statslist.setAdapter(sAdapter);
			
		} else {
			Toast toast = Toast.makeText(this, R.string.nostats,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
			
	}
	

	/**
	 * Queries one exercise, skipping rows whose rem_rep is not 0, sorted by id descending. It
	 * returns true only when at least two rows match; with zero or one row nothing is stored, and
	 * onCreate shows the toast instead.
	 */
	private boolean GetData(int id_exs) {
		
		boolean fl=false;
		DBHelper dbHelper = new DBHelper(this); 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String selection = KEY_EXS + " = " + id_exs + " AND " + KEY_REMREP + " = 0";
		String[] projection = { KEY_DATA, KEY_REP1, KEY_REP2, KEY_REP3, KEY_REP4, KEY_REP5, KEY_SUM }; 
		Cursor c = db.query(TABLE_STATS, projection, selection, null, null, null, "id DESC"); 
		num = c.getCount();

		// The single & means moveToFirst runs even when the count test fails.
		if ((num > 1) & (c.moveToFirst())) {
			fl = true;
			int i=0;
			data = new int[num];
			reps = new String[num][kolvo];
			sum = new String[num];
			c.moveToFirst();
			
			if (!c.isAfterLast()) {
				
				do {
				   // Column 0 holds the date as seconds in text, the rep columns follow at 1 to
				   // kolvo, and the total is always read from column 6.
				   data[i] = Integer.parseInt(c.getString(0));
				   for (int j=0;j<kolvo;j++)
				   reps[i][j] = c.getString(j+1);
				   sum[i] = c.getString(6);
				   i++;
				}while (c.moveToNext());
				
			}
			c.close(); 
			dbHelper.close();
		}
		else{
			c.close(); 
			dbHelper.close();
		}
		return fl;
	}

	
	
	   public void onClick(View v) {

		   Intent intent;
	     switch (v.getId()) {
		    case R.id.btGraph:
		    	intent = new Intent(this, StatsGraph.class);
		    	intent.putExtra("type", "line");
		    	intent.putExtra("id_exs", getIntent().getIntExtra("id_exs", 1));
				startActivity(intent);
				finish();
		      break;
		    case R.id.btTable:
		    	// Starting a new copy of this activity with the same exercise, then finishing this
		    	// one, reloads the table from the database.
		    	intent = new Intent(this, StatsTable.class);
		    	intent.putExtra("type", "line");
		    	intent.putExtra("id_exs", getIntent().getIntExtra("id_exs", 1));
				startActivity(intent);
				finish();
		      break;
		    default:
		      break;
		    }
		  }


}
