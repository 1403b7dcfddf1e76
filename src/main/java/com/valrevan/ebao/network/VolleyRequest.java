package com.valrevan.ebao.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseRequest的请求：在接口请求（带cookie、超时重试）上带一个表单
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
}
