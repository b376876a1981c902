/*
 * A small replacement of the GraphView 3.x library (com.jjoe64.graphview): a line through the
 * points, with the points drawn as dots when asked.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jjoe64.graphview.GraphView.GraphViewData;

public class LineGraphView extends GraphView {
	private boolean drawDataPoints;
	private float dataPointsRadius = 10;

	public LineGraphView(Context context, String title) {
		super(context, title);
	}

	public void setDrawDataPoints(boolean drawDataPoints) {
		this.drawDataPoints = drawDataPoints;
	}

	public void setDataPointsRadius(float dataPointsRadius) {
		this.dataPointsRadius = dataPointsRadius;
	}

	@Override
	protected void drawSeries(Canvas canvas, float[] x, float[] y, GraphViewData[] values, float bottom) {
		// Line width is fixed at 4 here, whereas the library takes it from the series style's
		// thickness.
		paint.setStrokeWidth(4);
		for (int i = 1; i < x.length; i++) canvas.drawLine(x[i - 1], y[i - 1], x[i], y[i], paint);
		if (drawDataPoints) {
			paint.setStyle(Paint.Style.FILL);
			for (int i = 0; i < x.length; i++) canvas.drawCircle(x[i], y[i], dataPointsRadius, paint);
		}
	}
}
