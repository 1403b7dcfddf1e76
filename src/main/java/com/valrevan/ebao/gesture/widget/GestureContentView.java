package com.valrevan.ebao.gesture.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 手势密码容器：正方形（宽度优先），内含铺满的 GestureDrawline。
 * setParentView 把它放进页面的容器；clearDrawlineState 延时清除所画内容。
 */
public class GestureContentView extends ViewGroup {
	private GestureDrawline gestureDrawline;

	/**
	 * @param isVerify 是否为验证模式（与 passWord 比较）；否则为设置模式，回调输入的密码
	 * @param passWord 验证模式下已保存的密码
	 */
	public GestureContentView(Context context, boolean isVerify, String passWord,
			GestureDrawline.GestureCallBack callBack) {
		super(context);
		gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
		addView(gestureDrawline);
	}

	/** 把手势区域加入 parent */
	public void setParentView(ViewGroup parent) {
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** delayTime 毫秒后清除所画的线 */
	public void clearDrawlineState(long delayTime) {
		gestureDrawline.clearDrawlineState(delayTime);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = heightMode == MeasureSpec.UNSPECIFIED ? 0 : heightSize;
		}
		int size = width;
		if (heightMode != MeasureSpec.UNSPECIFIED && heightSize > 0) {
			size = Math.min(width, heightSize);
		}
		setMeasuredDimension(size, size);
		gestureDrawline.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		gestureDrawline.layout(0, 0, r - l, b - t);
	}
}
