/*
 * A small replacement of the GraphView 3.x library (com.jjoe64.graphview): a bar per point, with
 * its value on top when asked.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jjoe64.graphview.GraphView.GraphViewData;

public class BarGraphView extends GraphView {
	private boolean drawValuesOnTop;

	public BarGraphView(Context context, String title) {
		super(context, title);
	}

	public void setDrawValuesOnTop(boolean drawValuesOnTop) {
		this.drawValuesOnTop = drawValuesOnTop;
	}

	@Override
	protected void drawSeries(Canvas canvas, float[] x, float[] y, GraphViewData[] values, float bottom) {
		float half = x.length > 1 ? Math.abs(x[1] - x[0]) / 3 : 20;
		int color = paint.getColor();
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < x.length; i++) {
			paint.setColor(color);
			canvas.drawRect(x[i] - half, y[i], x[i] + half, bottom, paint);
			if (drawValuesOnTop) {
				paint.setColor(Color.BLACK);
				canvas.drawText(label(values[i].valueY), x[i] - half, y[i] - 6, paint);
			}
		}
	}
}
