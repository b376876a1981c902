/*
 * A small replacement of the GraphView 3.x library (com.jjoe64.graphview): one series of points.
 */
package com.jjoe64.graphview;

import android.graphics.Color;

import com.jjoe64.graphview.GraphView.GraphViewData;

public class GraphViewSeries {
	final GraphViewData[] values;
	/**
	 * Every series gets this one fixed colour, whereas the library's series can take a
	 * GraphViewSeriesStyle that sets it.
	 */
	final int color = Color.rgb(0x29, 0x80, 0xb9);

	public GraphViewSeries(GraphViewData[] values) {
		this.values = values;
	}
}
