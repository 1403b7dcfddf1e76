/*
 * Volley string request that carries a form map. getParams hands the map to the base request for
 * the body, and for GET the same map is appended to the URL as a query string. The map is kept by
 * reference, not copied, so later changes to it affect the request.
 */
package com.valrevan.ebao.network;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseRequest的请求：在接口请求（带cookie、超时重试）上带一个表单（POST放在请求体，GET放在地址的查询串）
 */
public class VolleyRequest extends cn.valrevan.app.volley.VolleyRequest {

    /** 表单参数 */
    private HashMap<String, String> mParams;

    public VolleyRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, listener, errorListener);
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    @Override
    public String getUrl() {
        // Non-GET methods and null params keep the base URL unchanged; for example, a GET with
        // {page=2} on /list becomes /list?page=2.
        if (getMethod() != Method.GET || mParams == null) {
            return super.getUrl();
        }
        Uri.Builder builder = Uri.parse(super.getUrl()).buildUpon();
        // appendQueryParameter encodes each key and value, and HashMap iteration order decides the
        // order of the parameters.
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
