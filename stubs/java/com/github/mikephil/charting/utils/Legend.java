package com.github.mikephil.charting.utils;

/**
 * Stand-in for the old MPAndroidChart API (no registry serves that version): the chart's legend;
 * the stand-in chart draws none, it only keeps the position.
 */
public class Legend {

	public enum LegendPosition {
		NONE
	}

	private LegendPosition position;

	public void setPosition(LegendPosition position) {
		this.position = position;
	}

	public LegendPosition getPosition() {
		return position;
	}
}
