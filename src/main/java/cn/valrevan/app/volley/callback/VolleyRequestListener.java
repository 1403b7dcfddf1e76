package cn.valrevan.app.volley.callback;

import com.android.volley.VolleyError;

/**
 * 对接口请求结果的监听
 * 
 */
public interface VolleyRequestListener {
	/**
	 * 服务器成功返回原始报文后 的回调方法
	 * 
	 * @param response
	 * @param action
	 * @param dtoCls
	 * @param others
	 */
	public void requestSuccess(String response, String action, Class<?> dtoCls,
			String... others);

	/**
	 * 服务器返回请求失败的回调或者解析原始报文成对象异常的回调方法</br> 解析异常:AppExceptionInfo</br>
	 * 请求异常:VolleyErrorInfo
	 * 
	 * @param error
	 * @param action
	 * @param dtoCls
	 * @param others
	 */
	public void requestError(VolleyError error, String action,
			Class<?> dtoCls, String... others);
}
