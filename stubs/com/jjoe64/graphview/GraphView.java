/*
 * A small replacement of the GraphView 3.x library (com.jjoe64.graphview), which can't be had: only
 * the members that StatsGraph calls, written from those calls.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its series into the view: x scaled by the viewport, y by the manual bounds (or the data's
 * own range), with axis labels. When scrollable, a horizontal drag moves the viewport.
 */
public abstract class GraphView extends View {

	/** One point of a series. */
	public static class GraphViewData {
		final double valueX;
		final double valueY;

		public GraphViewData(double valueX, double valueY) {
			this.valueX = valueX;
			this.valueY = valueY;
		}
	}

	private static final float LABEL_SPACE = 60;

	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String title;
	private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	private final GraphViewStyle style = new GraphViewStyle();
	private boolean scrollable;
	private double viewportStart;
	private double viewportSize;
	private boolean manualYAxis;
	private double manualMaxY;
	private double manualMinY;
	private float lastTouchX;

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
		paint.setTextSize(24);
	}

	public void addSeries(GraphViewSeries newSeries) {
		series.add(newSeries);
		invalidate();
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	public void setViewPort(double start, double size) {
		viewportStart = start;
		viewportSize = size;
		invalidate();
	}

	public void setManualYAxisBounds(double max, double min) {
		manualMaxY = max;
		manualMinY = min;
		manualYAxis = true;
		invalidate();
	}

	public GraphViewStyle getGraphViewStyle() {
		return style;
	}

	/** Draws one series; x and y of each point are already in view coordinates. */
	protected abstract void drawSeries(Canvas canvas, float[] x, float[] y, GraphViewData[] values,
			float bottom);

	private double minX() {
		double min = Double.MAX_VALUE;
		for (GraphViewSeries s : series)
			for (GraphViewData d : s.values) min = Math.min(min, d.valueX);
		return min == Double.MAX_VALUE ? 0 : min;
	}

	private double maxX() {
		double max = -Double.MAX_VALUE;
		for (GraphViewSeries s : series)
			for (GraphViewData d : s.values) max = Math.max(max, d.valueX);
		return max == -Double.MAX_VALUE ? 0 : max;
	}

	private double[] rangeY() {
		if (manualYAxis) return new double[] { manualMinY, manualMaxY };
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (GraphViewSeries s : series)
			for (GraphViewData d : s.values) {
				min = Math.min(min, d.valueY);
				max = Math.max(max, d.valueY);
			}
		if (min > max) return new double[] { 0, 1 };
		return min == max ? new double[] { min - 1, max + 1 } : new double[] { min, max };
	}

	private double[] rangeX() {
		if (viewportSize > 0) return new double[] { viewportStart, viewportStart + viewportSize };
		double min = minX(), max = maxX();
		return min == max ? new double[] { min - 1, max + 1 } : new double[] { min, max };
	}

	/**
	 * All grid lines, labels and series are drawn here by one View, whereas the library's
	 * GraphView is a LinearLayout holding separate label and content views.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float left = LABEL_SPACE, top = title.length() > 0 ? 40 : 10;
		float right = getWidth() - 10, bottom = getHeight() - LABEL_SPACE / 2;
		if (right <= left || bottom <= top) return;
		double[] rx = rangeX(), ry = rangeY();

		paint.setColor(Color.DKGRAY);
		paint.setStrokeWidth(1);
		if (title.length() > 0) canvas.drawText(title, left, 30, paint);
		int vLabels = Math.max(2, style.getNumVerticalLabels());
		for (int i = 0; i < vLabels; i++) {
			float y = top + (bottom - top) * i / (vLabels - 1);
			canvas.drawLine(left, y, right, y, paint);
			double value = ry[1] - (ry[1] - ry[0]) * i / (vLabels - 1);
			canvas.drawText(label(value), 4, y + 8, paint);
		}
		int hLabels = Math.max(2, style.getNumHorizontalLabels());
		for (int i = 0; i < hLabels; i++) {
			float x = left + (right - left) * i / (hLabels - 1);
			canvas.drawLine(x, top, x, bottom, paint);
			double value = rx[0] + (rx[1] - rx[0]) * i / (hLabels - 1);
			canvas.drawText(label(value), x - 8, getHeight() - 4, paint);
		}

		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		for (GraphViewSeries s : series) {
			float[] x = new float[s.values.length];
			float[] y = new float[s.values.length];
			for (int i = 0; i < s.values.length; i++) {
				x[i] = (float) (left + (s.values[i].valueX - rx[0]) / (rx[1] - rx[0]) * (right - left));
				y[i] = (float) (bottom - (s.values[i].valueY - ry[0]) / (ry[1] - ry[0]) * (bottom - top));
			}
			paint.setColor(s.color);
			drawSeries(canvas, x, y, s.values, bottom);
		}
		canvas.restore();
	}

	static String label(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scrollable || viewportSize <= 0) return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float width = getWidth() - LABEL_SPACE - 10;
			if (width > 0) {
				viewportStart -= (event.getX() - lastTouchX) * viewportSize / width;
				viewportStart = Math.max(minX(), Math.min(viewportStart, maxX() - viewportSize));
				invalidate();
			}
			lastTouchX = event.getX();
		}
		return true;
	}
}
