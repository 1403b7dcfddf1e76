package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the old MPAndroidChart API (no registry serves that version): the x labels and the
 * one data set of a pie.
 */
public class PieData {

	private final List<String> xVals;
	private final PieDataSet dataSet;

	public PieData(List<String> xVals, PieDataSet dataSet) {
		this.xVals = xVals;
		this.dataSet = dataSet;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public PieDataSet getDataSet() {
		return dataSet;
	}
}
