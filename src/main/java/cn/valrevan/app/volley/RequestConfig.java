/*
 * Builds the server URLs and request settings from one base URL, which is read from the
 * ebao.base.url system property or falls back to a built-in default.
 */
package cn.valrevan.app.volley;

public class RequestConfig
{
	/************************** 内网环境（系统属性ebao.base.url可改） **************************/
    public static final String EBAO_APP_BASE_URL   = System.getProperty("ebao.base.url", "https://10.10.12.44:8080/ebao123");
    /**
     * Evaluated once at class load, so setting the property afterwards changes none of these URLs.
     */
    public static final String EBAO_APP_PORT_URL = EBAO_APP_BASE_URL + "/port.htm";

	/**  连接超时 10秒*/
	public static final int TIMEOUT = 1000 * 10;

	/**
	 * {image_id} stays a literal placeholder here; callers must substitute it.
	 */
	public static final String IMAGE = EBAO_APP_BASE_URL+"/common/image/{image_id}.htm";

	public static final String THUMBIMAGE = EBAO_APP_BASE_URL+"/common/thumbimage/{image_id}.htm";

	/** volley错误标示 */
	public static final String VOLLEY_ERROR = "volleyError";


	/** volley网络错误标示 */
	public static final String VOLLEY_NOT_NET = "volley_not_net";
	
	/** 社保字典url */
	public static final String SI_DIC_HTML_URL = EBAO_APP_BASE_URL+"/docss/detail.htm";
	
	/** 消息详情url */
	public static final String SS_MESSAGE_HTML_URL = EBAO_APP_BASE_URL+"/docssinfo/detail.htm";
}
