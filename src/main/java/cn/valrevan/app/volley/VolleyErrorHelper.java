package cn.valrevan.app.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.valrevan.ebao.standard.R;

/**
 * Maps volley errors to user-facing messages.
 */
public class VolleyErrorHelper {
	/**
	 * Returns appropriate message which is to be displayed to the user
	 * against the specified error object.
	 * 
	 * @param error
	 * @param context
	 * @return
	 */
	public static String getMessage(VolleyError error, Context context) {

		// NoConnectionError extends NetworkError, so it must be tested before isNetworkProblem.
		// Otherwise it would get no_internet instead of exception.
		if (error instanceof NoConnectionError) {
			return context.getResources().getString(R.string.exception);
		} else if (error instanceof TimeoutError ) {
			return context.getResources().getString(R.string.net_timeout);
		} else if (isServerProblem(error)) {
			return context.getResources().getString(R.string.generic_error);
		} else if (isNetworkProblem(error)) {
			// Only NetworkError subclasses other than NoConnectionError reach this branch.
			return context.getResources().getString(R.string.no_internet);
		}
		// This is the fallback for every other error, ParseError and a null error included, since
		// instanceof is false for null. The context must not be null.
		return context.getResources().getString(R.string.generic_error);
	}

	/**
	 * Determines whether the error is related to network
	 * 
	 * @param error
	 * @return
	 */
	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}

	/**
	 * Determines whether the error is related to server
	 * 
	 * @param error
	 * @return
	 */
	private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}

}
