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
	 * @param rawResult
	 * @param classTag
	 * @param dto
	 * @param replaceStrs
	 */
	public void requestSuccess(String rawResult, String classTag, Class<?> dto,
			String... replaceStrs);

	/**
	 * 服务器返回请求失败的回调或者解析原始报文成对象异常的回调方法</br> 解析异常:AppExceptionInfo</br>
	 * 请求异常:VolleyErrorInfo
	 * 
	 * @param volleyError
	 * @param classTag
	 * @param dto
	 * @param replaceStrs
	 */
	public void requestError(VolleyError volleyError, String classTag,
			Class<?> dto, String... replaceStrs);
}
