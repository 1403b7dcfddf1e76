package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;

import java.util.List;

/**
 * Stand-in for the old MPAndroidChart API (no registry serves that version): a View that keeps its
 * PieData and draws each value as a plain arc in the data set's colours. The look settings
 * (hole, texts, legend drawing, rotation, animations) are accepted and not drawn.
 */
public class PieChart extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final Legend legend = new Legend();
	private PieData data;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setData(PieData data) {
		this.data = data;
		invalidate();
	}

	public PieData getData() {
		return data;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setHoleRadius(float percent) {
	}

	public void setDrawHoleEnabled(boolean enabled) {
	}

	public void setDescription(String desc) {
	}

	public void setDrawYValues(boolean enabled) {
	}

	public void setDrawXValues(boolean enabled) {
	}

	public void setDrawCenterText(boolean enabled) {
	}

	public void setTransparentCircleRadius(float percent) {
	}

	public void setRotationAngle(float angle) {
	}

	public void setRotationEnabled(boolean enabled) {
	}

	public void setUsePercentValues(boolean enabled) {
	}

	public void setDrawLegend(boolean enabled) {
	}

	public void animateX(int durationMillis) {
	}

	public void animateXY(int durationMillisX, int durationMillisY) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no data this stub draws nothing, where MPAndroidChart draws its no-data text
		// instead.
		if (data == null || data.getDataSet() == null) {
			return;
		}
		PieDataSet set = data.getDataSet();
		List<Entry> entries = set.getYVals();
		List<Integer> colors = set.getColors();
		float total = 0;
		for (Entry e : entries) {
			total += e.getVal();
		}
		if (total <= 0) {
			return;
		}
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
		oval.set(left, top, left + size, top + size);
		// Slices always start at 0°, the right-hand side, because setRotationAngle is ignored
		// here; MPAndroidChart starts them at the rotation angle, which is 270° (the top) by
		// default.
		float start = 0;
		for (int i = 0; i < entries.size(); i++) {
			float sweep = entries.get(i).getVal() / total * 360f;
			paint.setColor(colors != null && !colors.isEmpty() ? colors.get(i % colors.size()) : Color.GRAY);
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
	}
}
