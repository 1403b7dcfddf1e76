/*
 * Holds request parameters in a map that init creates and seeds with the app version under
 * "appver". Subclasses must call init before putting values, and getPostBody returns that same
 * map.
 */
package cn.valrevan.app.abs.params;

import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.util.AppUtils;
import com.valrevan.ebao.util.logger.LOG;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参数工程方法层
 */
public abstract class AbsRequestParams {
	protected ConcurrentHashMap<String, String> urlParams;
	
	protected void init() {
		urlParams = new ConcurrentHashMap<String, String>();
		putCommonParams();
	}
	
	private void putCommonParams() {
		urlParams.put("appver",AppUtils.getVersionName(AndroidApplication.getInstance().getApplicationContext()));
	}
	
	public Map<String, String> getPostBody() {
		LOG.d("====params====" + urlParams.toString());
		return urlParams;
	}
}
