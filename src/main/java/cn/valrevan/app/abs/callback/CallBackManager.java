/*
 * Keeps one process-wide set of result listeners and passes each request start and finish to every
 * registered listener, which then filters by tag, code and payload. Registration and copying share
 * the instance lock. The dispatch loops run outside that lock, over a copied list.
 */
package cn.valrevan.app.abs.callback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 所有请求共用的回调分发：界面按tag过滤结果
 */
public class CallBackManager {

	private static CallBackManager mInstance;

	/** 同一监听只保存一次，重复添加不会重复收到回调 */
	private final Set<OnResultCallBack> mListeners = new LinkedHashSet<OnResultCallBack>();

	private CallBackManager() {
	}

	/**
	 * The instance is created on first call; synchronized so two threads cannot each create one.
	 */
	public static synchronized CallBackManager getInstance() {
		if (mInstance == null) {
			mInstance = new CallBackManager();
		}
		return mInstance;
	}

	public synchronized void addListener(OnResultCallBack l) {
		if (l != null) {
			mListeners.add(l);
		}
	}

	public synchronized void removeListener(OnResultCallBack l) {
		mListeners.remove(l);
	}

	public void startCallBack(String action, String... others) {
		for (OnResultCallBack l : snapshot()) {
			l.onStartCallBack(action, others);
		}
	}

	public void finishCallBack(String action, String code, Object obj, String... others) {
		for (OnResultCallBack l : snapshot()) {
			l.onFinishCallBack(action, code, obj, others);
		}
	}

	/** 回调里可能增删监听，遍历副本 */
	private synchronized ArrayList<OnResultCallBack> snapshot() {
		return new ArrayList<OnResultCallBack>(mListeners);
	}
}
