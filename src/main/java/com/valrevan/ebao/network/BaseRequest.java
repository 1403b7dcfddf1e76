/*
 * Wraps Volley behind one eagerly built singleton that holds a lazily created, process-wide
 * RequestQueue. Callers obtain the queue through getRequestQueue and then call formRequestGet or
 * formRequestPost. Both go through formBase, which looks up the URL for the target, sends the
 * parameters and hands the reply body to ParseFactory. The parsed result, a parse failure or a
 * transport error is routed to one of the four RequestResultListener callbacks.
 */
package com.valrevan.ebao.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.valrevan.ebao.network.exception.IllegalDataException;
import com.valrevan.ebao.network.exception.ServerReturnNullException;

import java.util.HashMap;

/**
 * 封装Volley并使其单例
 */
public class BaseRequest {

    private static BaseRequest ourInstance = new BaseRequest();

    /**
     * Static and shared by every caller. It is created on the first getRequestQueue call from the
     * Context passed then and reused afterwards, so later Context arguments have no effect.
     */
    private static RequestQueue requestQueue = null;

    public static BaseRequest getInstance() {
        return ourInstance;
    }

    public RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    private BaseRequest() {
    }

    public void formRequestGet(final RequestTarget.URL_TARGET target, HashMap<String, String> param, final RequestResultListener resultListener) {
        formBase(Request.Method.GET, target, param, resultListener);
    }

    public void formRequestPost(final RequestTarget.URL_TARGET target, HashMap<String, String> param, final RequestResultListener resultListener) {
        formBase(Request.Method.POST, target, param, resultListener);
    }

    /**
     * Precondition: getRequestQueue must have run before this, because the request is added to the
     * static queue field directly rather than through that getter.
     */
    private void formBase(int method, final RequestTarget.URL_TARGET target, HashMap<String, String> param, final RequestResultListener resultListener) {
        VolleyRequest request = new VolleyRequest(method, RequestTarget.attributes.get(target),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        if (resultListener != null) {
                            try {
                                // Parse failures map to callbacks: an empty body goes to
                                // onServerReturnNull, and malformed JSON or a target unknown to
                                // ParseFactory goes to onIllegalData.
                                resultListener.onSuccess(ParseFactory.parse(s, target));
                            } catch (ServerReturnNullException e) {
                                resultListener.onServerReturnNull();
                            } catch (IllegalDataException e) {
                                resultListener.onIllegalData();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // With a null listener, both the success path and the error path drop the
                        // outcome silently.
                        if (resultListener != null) {
                            resultListener.onRequestError(volleyError.getMessage());
                        }
                    }
                }, param
        );
        requestQueue.add(request);
    }
}
