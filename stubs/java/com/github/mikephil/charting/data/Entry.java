package com.github.mikephil.charting.data;

/**
 * Stand-in for the old MPAndroidChart API (no registry serves that version): one value of a data
 * set, at an index of the x labels.
 */
public class Entry {

	private final float val;
	private final int xIndex;

	public Entry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	public float getVal() {
		return val;
	}

	public int getXIndex() {
		return xIndex;
	}
}
