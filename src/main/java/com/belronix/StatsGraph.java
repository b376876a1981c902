/*
 * Draws a chart of the recorded sums for one exercise, whose one-based id arrives as the "id_exs"
 * extra. onCreate first shows the exercise name, then calls GetSums, which fills the data array,
 * point count and Y scale from the stats table. Only when GetSums returns true is a line or bar
 * chart built from those fields; otherwise a short centred message reports that there is nothing
 * to show. The two buttons reopen this screen as a line chart or switch to the table view, passing
 * the same exercise id.
 */
package com.belronix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jjoe64.graphview.BarGraphView;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;

public class StatsGraph extends Activity implements OnClickListener{
	
	// имя таблицы 
	private static final String TABLE_STATS = "stats";
	
	// названия столбцов
	private static final String KEY_ID = "id";
	private static final String KEY_EXS = "exs_id";
	private static final String KEY_DATA = "data";
	private static final String KEY_REMREP = "rem_rep";
	private static final String KEY_SUM = "sum";
	
	/**
	 * Points filled by GetSums and read in onCreate; x runs from 1 to num in row order.
	 */
	GraphViewData[] data;
	
	int num;
	/**
	 * Largest sum seen. scale maps it to a Y axis ceiling: 0 means 100, 1 means 200, and so on up
	 * to 4 for 500.
	 */
	int summax;
	int scale;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.graph_new);
        
        Resources res = getResources();
        String[] exsname = res.getStringArray(R.array.exercises);
        
        TextView exer = (TextView) findViewById(R.id.exer);
        // The default id 1 maps to index 0, so a missing extra shows the first exercise name.
        exer.setText(exsname[getIntent().getIntExtra("id_exs", 1)-1]);
        
        Button btGraph = (Button) findViewById(R.id.btGraph);
        btGraph.setOnClickListener(this);
        Button btTable = (Button) findViewById(R.id.btTable);
        btTable.setOnClickListener(this);

        boolean fl = GetSums(getIntent().getIntExtra("id_exs", 1));
        
        if (fl){     
	        GraphView graphView;
	        // Any value other than "bar" gives a line chart with its data points drawn.
	        if (getIntent().getStringExtra("type").equals("bar")){
	            graphView = new BarGraphView(
	                this // context 
	                , "" // heading
	            );
	            ((BarGraphView)graphView).setDrawValuesOnTop(true);
	        } else {
	            graphView = new LineGraphView(
		                this // context 
		                , "" // heading
		            );
	            ((LineGraphView)graphView).setDrawDataPoints(true);
	            ((LineGraphView)graphView).setDataPointsRadius(15);
	        }
	
	        graphView.addSeries(new GraphViewSeries(data)); 
	
	        // The viewport spans x from 0 to 7, so up to seven points fit on screen; with more
	        // points the chart becomes scrollable.
	        if (num>7) graphView.setScrollable(true);
	        graphView.setViewPort(0, 7);
	        graphView.getGraphViewStyle().setNumHorizontalLabels(8);
	        graphView.getGraphViewStyle().setNumVerticalLabels(6);
	        
	        // Fixed Y ceilings chosen from scale. For example, summax 250 gives scale 2 and an
	        // axis from 0 to 300.
	        if (scale == 1) graphView.setManualYAxisBounds(200, 0);
	        else if (scale == 2) graphView.setManualYAxisBounds(300, 0);
	        else if (scale == 3) graphView.setManualYAxisBounds(400, 0);
	        else if (scale == 4) graphView.setManualYAxisBounds(500, 0);
	        else graphView.setManualYAxisBounds(100, 0);
	        
	        LinearLayout layout = (LinearLayout) findViewById(R.id.graph1);
	        layout.addView(graphView);
        } else {
            Toast toast = Toast.makeText(this, R.string.nostats, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }
    

    private boolean GetSums(int id_exs){
    	
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

    	// Only rows for this exercise with rem_rep equal to 0 are charted. The id is an int, so it
    	// is appended directly to the clause.
    	String selection = KEY_EXS+" = "+id_exs+" AND "+KEY_REMREP+" = 0";
    	
        // Index 1 of each row is sum.
        String[] columns = new String[] { KEY_DATA, KEY_SUM };
        
        // Rows come back in ascending id order, which becomes the left-to-right order of the
        // points.
        Cursor c = db.query(TABLE_STATS, columns, selection, null, null, null, KEY_ID+" ASC");
        // график строится, только если записей больше одной
        
        int i = 0;
        
        num = c.getCount();
        scale = 0;
        summax = 0;
        
        boolean fl = true;
        
        // A single & evaluates both sides, so moveToFirst runs even when num is 0 or 1. With one
        // row or none, the else branch returns false.
        if (num>1&c.moveToFirst())
        {
            data = new GraphViewData[num];
	        
	        if (c.moveToFirst()) {
		        do {
		        	// The sum column is read as text and parsed, so a stored non-numeric value
		        	// throws NumberFormatException here.
		        	int sum = Integer.parseInt(c.getString(1));
		        	if (sum>summax) summax = sum; 
		        	data[i] = new GraphViewData(i+1, sum);
		        	i++;
		        } while (c.moveToNext());
	        }
	        
	        c.close();
	        
	        // A summax above 500, or equal to 0, matches none of these tests and keeps scale 0,
	        // which means the 100 ceiling.
	        if (summax > 0 & summax <= 100) scale = 0;
	        if (summax > 100 & summax <= 200) scale = 1;
	        if (summax > 200 & summax <= 300) scale = 2;
	        if (summax > 300 & summax <= 400) scale = 3;
	        if (summax > 400 & summax <= 500) scale = 4;
	
	        dbHelper.close();
        } else {
        	c.close();
	        dbHelper.close();
	        
	        fl = false;
        }
        
        return fl; 
    }


	@Override
	public void onClick(View v) {
        // Both buttons finish this screen, so back from the new one does not return here. The
        // graph button reopens StatsGraph as a line chart for the same exercise.
        switch (v.getId()) {
        case R.id.btGraph:
	        Intent intent = new Intent(this, StatsGraph.class);
	        intent.putExtra("type", "line");
	        intent.putExtra("id_exs", getIntent().getIntExtra("id_exs", 1));
	        startActivity(intent);
	        finish();
            break;
        case R.id.btTable:
	        Intent intent1 = new Intent(this, StatsTable.class);
	        intent1.putExtra("type", "line");
	        intent1.putExtra("id_exs", getIntent().getIntExtra("id_exs", 1));
	        startActivity(intent1);
            finish();
            break;
        }
    }


}
