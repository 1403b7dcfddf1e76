/*
 * A StringRequest that sends a ComrequestParams form body, adds the stored cookie to outgoing
 * headers and, when asked, stores the cookie the server returns. The isAddHeader and isSaveCookie
 * flags control those two cookie steps; the shorter constructors leave them at add but don't save.
 */
package cn.valrevan.app.volley;

import android.text.TextUtils;

import cn.valrevan.app.abs.params.ComrequestParams;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.util.logger.LOG;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 封装到接口的  Post请求
 * 
 *
 */
public class VolleyRequest extends StringRequest {

    /** Post的参数 */
    private Object mPostBody = null;

    /** 是否需要添加cookie */
    private boolean isAddHeader = true;

    /** 是否需要保存cookie */
    private boolean isSaveCookie = false;

    /**
     * 构造方法
     * @param method
     * @param url
     * @param listener
     * @param errorListener
     */
    public VolleyRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        initRequest(null);
    }

    /**
     * 构造方法
     * @param method
     * @param url
     * @param listener
     * @param errorListener
     * @param postBody
     */
    public VolleyRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, Object postBody) {
        super(method, url, listener, errorListener);
        initRequest(postBody);
    }


    /**
     * 构造方法
     * @param method
     * @param url
     * @param listener
     * @param errorListener
     * @param postBody
     * @param isAddHeader  是否添加cookie
     * @param isSaveCookie 当前cookie无效，表示是否保存新的cookie（目前只有登录和初始化用）
     */
    public VolleyRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, Object postBody , boolean isAddHeader ,
            boolean isSaveCookie ) {
        super(method, url, listener, errorListener);
        initRequest(postBody);
        this.isAddHeader = isAddHeader;
        this.isSaveCookie = isSaveCookie;
    }

    /**
     * 初始化请求
     * 
     * @param postBody
     */
    private void initRequest(Object postBody) {
        // With DefaultRetryPolicy, the first attempt waits 10000 ms and the single retry waits
        // 10000 + 10000 × 1.0 = 20000 ms before the request fails.
        mPostBody = postBody;
        //设置请求的重试机制
        setRetryPolicy(new DefaultRetryPolicy(RequestConfig.TIMEOUT, 1, 1.0f));
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Any body that is not a ComrequestParams yields null params, which leaves Volley with no
        // body to send.
        if (mPostBody != null && mPostBody instanceof ComrequestParams) {
            return ((ComrequestParams) mPostBody).getPostBody();
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // Volley's base getHeaders returns an immutable empty map, so it is swapped for a HashMap
        // before put would fail.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        String cookie = AndroidApplication.getCookie();
        // With isAddHeader false, no Cookie header is sent even when a cookie is stored.
        if (!TextUtils.isEmpty(cookie) && isAddHeader) {
            LOG.d("request======cookie added");
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String cookie = response.headers.get("Set-Cookie");
        // Runs before the body is parsed. A Set-Cookie value replaces the stored cookie only for
        // requests built with isSaveCookie true, and a missing or empty header leaves the stored
        // cookie untouched.
        if (null !=cookie && cookie.length()>0&& isSaveCookie) {
            AndroidApplication.setCookie(cookie);
            LOG.d("respose======cookie saved");
        }
        // StringRequest decodes the body using the charset named in the response headers.
        return super.parseNetworkResponse(response);
    }
}
