package com.valrevan.ebao.network;

/**
 * 通讯返回监听接口
 */
public interface RequestResultListener<T> {

    /**
     * 请求成功
     * @param result 解析后的结果
     */
    void onSuccess(T result);

    /**
     * 请求错误
     * @param error 错误信息
     */
    void onRequestError(String error);

    /**
     * Called when the response body is null or empty.
     */
    void onServerReturnNull();

    /**
     * Called when the body cannot be parsed or the target is unmapped.
     */
    void onIllegalData();
}
