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
    private static RequestQueue mRequestQueue = CustomVolley.getInstance().getRequestQueue();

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
     * @param classzz 要解析的Bean类名.class
     */
    public static void post(String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> classzz, String ...md5Keys) {
        post(RequestConfig.EBAO_APP_PORT_URL, tag, params, volleyCallback,classzz, md5Keys);

    }

    /**
     *
     * @Function: post.
     *
     * @param tag
     * @param params
     * @param volleyCallback
     * @param classzz
     * @param isAddHeader  是否添加cookie
     * @param isSaveCookie 当前cookie无效，表示是否保存新的cookie（目前只有登录和初始化用）
     */
    public static void post(String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> classzz,boolean isAddHeader ,
                            boolean isSaveCookie, String ...md5Keys) {

        post(RequestConfig.EBAO_APP_PORT_URL, tag, params, volleyCallback,classzz,isAddHeader,isSaveCookie, md5Keys);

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
     * @param classzz 要解析的Bean类名.class
     */
    public static void post(String url, String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> classzz, String ...md5Keys) {
        //开始执行返回请求
        CallBackManager.getInstance().startCallBack(tag,md5Keys);

        VolleyRequest request = new VolleyRequest(Request.Method.POST, url,
                responseListener(volleyCallback, tag, classzz, md5Keys), responseError(
                volleyCallback, tag, classzz, md5Keys), params);
        request.setShouldCache(false);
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
     * @param classzz 要解析的Bean类名.class
     * @param isAddHeader  是否添加cookie
     * @param isSaveCookie 当前cookie无效，表示是否保存新的cookie（目前只有登录和初始化用）
     */
    public static void post(String url, String tag, ComrequestParams params,
                            VolleyRequestListener volleyCallback, Class<?> classzz,boolean isAddHeader ,
                            boolean isSaveCookie,String ...md5Keys) {
        if (NetworkUtils.isNetworkAvailable()) {
            //开始执行返回
            CallBackManager.getInstance().startCallBack(tag,md5Keys);

            VolleyRequest request = new VolleyRequest(Request.Method.POST, url,
                    responseListener(volleyCallback, tag, classzz, md5Keys), responseError(
                    volleyCallback, tag, classzz, md5Keys), params, isAddHeader, isSaveCookie);
            request.setShouldCache(false);
            addRequest(request, volleyCallback);
        } else {
            //无网络时，直接回调错误
            CallBackManager.getInstance().finishCallBack(tag,
                    RequestConfig.VOLLEY_ERROR,null,md5Keys);
        }
    }

    public static void addRequest(Request<?> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    protected static Response.Listener<String> responseListener(final VolleyRequestListener volleyCallback,
                                                       final String tag, final Class<?> classzz,final String ...md5Keys) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                volleyCallback.requestSuccess(response, tag, classzz,md5Keys);
            }
        };
    }

    protected static Response.ErrorListener responseError(final VolleyRequestListener volleyCallback,
                                                 final String tag, final Class<?> classzz,final String ...md5Keys) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                volleyCallback.requestError(error, tag, classzz,md5Keys);
            }
        };
    }

}
