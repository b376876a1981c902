/*
 * A small replacement of the GraphView 3.x library (com.jjoe64.graphview): how many axis labels a
 * graph draws.
 */
package com.jjoe64.graphview;

public class GraphViewStyle {
	private int numHorizontalLabels = 5;
	private int numVerticalLabels = 5;

	public void setNumHorizontalLabels(int numHorizontalLabels) {
		this.numHorizontalLabels = numHorizontalLabels;
	}

	public void setNumVerticalLabels(int numVerticalLabels) {
		this.numVerticalLabels = numVerticalLabels;
	}

	int getNumHorizontalLabels() {
		return numHorizontalLabels;
	}

	int getNumVerticalLabels() {
		return numVerticalLabels;
	}
}
