/*
 * Shows messages through one shared Toast, so a new message replaces the text and duration of the
 * current one instead of queueing another.
 */
package com.valrevan.ebao.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private static Toast toast;

	public static void makeText(Context context, CharSequence text, int duration){
		try {
			if(toast == null){
				// The Toast is built once from the application context and reused on every later
				// call.
				toast = Toast.makeText(context.getApplicationContext(), text, duration);
			}
			toast.setText(text);
			toast.setDuration(duration);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void makeText(Context context, CharSequence text){
		makeText(context, text, Toast.LENGTH_SHORT);
	}
	public static void cancel(){
		try {
			if(toast != null){
				toast.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
