/*
 * Static entry point that turns a tag, a ComrequestParams body and a VolleyRequestListener into an
 * uncached POST on one shared RequestQueue. Each post first registers the tag with
 * CallBackManager, then builds a VolleyRequest whose success and error listeners pass the raw
 * result, tag, dtoCls and extra strings to the given listener. Overloads without a url target
 * EBAO_APP_PORT_URL. The overloads that take the cookie flags check the network first and, when it
 * is down, finish the callback with VOLLEY_ERROR instead of queueing.
 */
package cn.valrevan.app.volley;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.callback.VolleyRequestListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrevan.ebao.util.NetworkUtils;

/**
 * volley请求的统一入口
 */
public class RequestManager {
    /**
     * Fetched once when the class loads; every request from every overload goes into this same
     * queue.
     */
    private static RequestQueue mRequestQueue = CustomVolley.getInstance().getRequestQueue();

    /**
     * Private so the class is used only through its static methods.
     */
    private RequestManager() {
    }

    /**
     *
     * @Function: post.
     * @Description:  (1.统一请求加cookie的方法 2.解决cookie无效问题).
     *
     * @param tag 请求标签（用于请求结束调用callback的标签）
     * @param params 请求参数（统一接口封装类）
     * @param volleyCallback rest的监听
     * @param dtoCls 要解析的Bean类名.class
     */
    public static void post(String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> dtoCls, String ...others) {
        post(RequestConfig.EBAO_APP_PORT_URL, tag, params, volleyCallback,dtoCls, others);

    }

    /**
     *
     * @Function: post.
     *
     * @param tag
     * @param params
     * @param volleyCallback
     * @param dtoCls
     * @param isAddHeader  是否添加cookie
     * @param isSaveCookie 当前cookie无效，表示是否保存新的cookie（目前只有登录和初始化用）
     */
    public static void post(String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> dtoCls,boolean isAddHeader ,
                            boolean isSaveCookie, String ...others) {

        post(RequestConfig.EBAO_APP_PORT_URL, tag, params, volleyCallback,dtoCls,isAddHeader,isSaveCookie, others);

    }

    /**
     *
     * @Function: post.
     * @Description: volley请求真正添加到队列的操作方法
     *
     * @param url 请求Url
     * @param tag 请求标签（用于请求结束调用callback的标签）
     * @param params 请求参数（统一接口封装类）
     * @param volleyCallback rest的监听
     * @param dtoCls 要解析的Bean类名.class
     */
    public static void post(String url, String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> dtoCls, String ...others) {
        //开始执行返回请求
        CallBackManager.getInstance().startCallBack(tag,others);

        // This overload does not check the network; with no connection, the failure comes back
        // through responseError.
        VolleyRequest request = new VolleyRequest(Request.Method.POST, url,
                responseListener(volleyCallback, tag, dtoCls, others), responseError(
                volleyCallback, tag, dtoCls, others), params);
        // Turns off Volley's response cache so every post reaches the server.
        request.setShouldCache(false);
        // The listener object, not the string tag, becomes the Volley tag, so
        // cancelAll(volleyCallback) drops every pending request made with that listener.
        addRequest(request, volleyCallback);
    }

    /**
     *
     * @Function: post.
     * @Description:
     *
     * @param url 请求Url
     * @param tag 请求标签（用于请求结束调用callback的标签）
     * @param params 请求参数（统一接口封装类）
     * @param volleyCallback rest的监听
     * @param dtoCls 要解析的Bean类名.class
     * @param isAddHeader  是否添加cookie
     * @param isSaveCookie 当前cookie无效，表示是否保存新的cookie（目前只有登录和初始化用）
     */
    public static void post(String url, String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> dtoCls,boolean isAddHeader ,
                            boolean isSaveCookie,String ...others) {
        // startCallBack runs only when a request is actually queued; the else branch still calls
        // finishCallBack for the tag, with a null result.
        if (NetworkUtils.isNetworkAvailable()) {
            //开始执行返回
            CallBackManager.getInstance().startCallBack(tag,others);

            VolleyRequest request = new VolleyRequest(Request.Method.POST, url,
                    responseListener(volleyCallback, tag, dtoCls, others), responseError(
                    volleyCallback, tag, dtoCls, others), params, isAddHeader, isSaveCookie);
            request.setShouldCache(false);
            addRequest(request, volleyCallback);
        } else {
            //无网络时，直接回调错误
            CallBackManager.getInstance().finishCallBack(tag,
                    RequestConfig.VOLLEY_ERROR,null,others);
        }
    }

    public static void addRequest(Request<?> request, Object tag) {
        // A null tag leaves the request untagged, so cancelAll can never reach it.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    /**
     * The success path passes the response string unparsed; turning it into dtoCls is left to
     * requestSuccess.
     */
    protected static Response.Listener<String> responseListener(final VolleyRequestListener volleyCallback,
                                                       final String tag, final Class<?> dtoCls,final String ...others) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                volleyCallback.requestSuccess(response, tag, dtoCls,others);
            }
        };
    }

    /**
     * Errors reach requestError with the same tag, dtoCls and extras as success, so a listener can
     * match the outcome to its call.
     */
    protected static Response.ErrorListener responseError(final VolleyRequestListener volleyCallback,
                                                 final String tag, final Class<?> dtoCls,final String ...others) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                volleyCallback.requestError(error, tag, dtoCls,others);
            }
        };
    }

}
