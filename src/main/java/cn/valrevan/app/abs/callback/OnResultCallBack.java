/*
 * Listener contract: start, finish with action, result code and payload, and resume.
 */
package cn.valrevan.app.abs.callback;

/**
 * 里面带有不定个数参数的方法
 */
public interface OnResultCallBack {
    void onStartCallBack(String action, String...others);
    void onFinishCallBack(String action,String code,Object obj,String...others);
    void onResumeCallBack();
}
