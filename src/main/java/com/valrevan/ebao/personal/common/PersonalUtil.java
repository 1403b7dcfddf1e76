/*
 * Styles a treatment-type label. It picks a background drawable and a text colour from app
 * resources and applies them to the given TextView. One overload chooses the style by matching a
 * type string against four fixed labels. The other applies the green style unconditionally.
 */
package com.valrevan.ebao.personal.common;

import android.content.Context;
import android.widget.TextView;

import com.valrevan.ebao.standard.R;

public class PersonalUtil {

	/**
	 * mType must not be null, since equals is called on it. A value matching none of the four
	 * labels leaves the view's background and colour as they were. The last two labels share the
	 * green style.
	 */
	public static void setTreatTpyeStyle(Context mContext, TextView textView, String mType) {

		if (mType.equals("门诊")) {
			textView.setBackgroundResource(R.drawable.would_bule_item);
			textView.setTextColor(mContext.getResources().getColor(R.color.color_blue_009eef));

		} else if (mType.equals("药店购药")) {
			textView.setBackgroundResource(R.drawable.would_orange_item);
			textView.setTextColor(mContext.getResources().getColor(R.color.color_orange_f4aa33));
		} else if (mType.equals("住院")) {
			textView.setBackgroundResource(R.drawable.would_green_item);
			textView.setTextColor(mContext.getResources().getColor(R.color.color_green_92cb2d));
		}else if (mType.equals("重症慢病")) {
			textView.setBackgroundResource(R.drawable.would_green_item);
			textView.setTextColor(mContext.getResources().getColor(R.color.color_green_92cb2d));
		}
	}
	/**
	 * Gives the same result as the typed overload does for its last two labels, without any type
	 * check.
	 */
	public static void setTreatTpyeStyle(Context mContext, TextView textView) {
			textView.setBackgroundResource(R.drawable.would_green_item);
			textView.setTextColor(mContext.getResources().getColor(R.color.color_green_92cb2d));
	}
}
