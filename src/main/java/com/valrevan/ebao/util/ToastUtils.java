package com.valrevan.ebao.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Reuses one Toast so rapid messages replace each other instead of queueing.
 */
public class ToastUtils {

	private static Toast makeText;

	public static void makeText(Context context, CharSequence text, int duration){
		try {
			if(makeText == null){
				makeText = Toast.makeText(context.getApplicationContext(), text, duration);
			}
			makeText.setText(text);
			makeText.setDuration(duration);
			makeText.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void makeText(Context context, CharSequence text){
		makeText(context, text, Toast.LENGTH_SHORT);
	}
	public static void cancel(){
		try {
			if(makeText != null){
				makeText.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
