package com.valrevan.ebao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.valrevan.app.badiu.location.BDLocationListenerManager;
import cn.valrevan.app.badiu.location.MyBaiduLocationClient;
import cn.valrevan.app.sql.DBHelper;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.callback.OnResultCallBack;

import com.umeng.socialize.ShareAction;
import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.login.activity.LoginActivity;
import com.valrevan.ebao.network.BaseRequest;
import com.valrevan.ebao.standard.R;
import com.valrevan.ebao.support.ActivityHelper;
import com.valrevan.ebao.support.UserHelper;
import com.valrevan.ebao.support.UserInfoChaLisManager;
import com.valrevan.ebao.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;

import replacement.EbaoServer;

/**
 * Test helper: one replacement server per class loader, pointed to by ebao.base.url before the app's
 * classes read it; its tables are loaded again and the app's listeners dropped before each test.
 */
public abstract class ServerTest {

	/**
	 * Started by the first test and not stopped here. A test that stops it must start it again on
	 * the same port.
	 */
	protected static EbaoServer server;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = EbaoServer.start(EbaoServer.defaultDataFile());
		}
		// each graphics mode's sandbox has its own server; its classes read the address while its own tests run
		System.setProperty("ebao.base.url", server.baseUrl());
		System.setProperty("ebao.network.url", server.baseUrl().replace("/ebao123", "/ebao"));
		// Reloading drops the rows that earlier tests added or changed.
		server.reload();
		// Listeners from a previous test would otherwise stay registered and keep taking
		// callbacks.
		Field f = CallBackManager.class.getDeclaredField("mListeners");
		f.setAccessible(true);
		((Collection<?>) f.get(CallBackManager.getInstance())).clear();
		// the app's singletons keep the previous test's application, preferences, database and screens
		clear(UserHelper.class, "helper");
		clear(UserInfoChaLisManager.class, "mInstance");
		clear(AndroidApplication.class, "mCookie");
		clear(AndroidApplication.class, "mDaoSession");
		clear(DBHelper.class, "instance");
		clear(BDLocationListenerManager.class, "mBDLManager");
		clear(MyBaiduLocationClient.class, "mClient");
		clear(ActivityHelper.class, "helper");
		System.clearProperty("ebao.location"); // the location stand-in's device position: none unless a test gives one
		clear(ToastUtils.class, "toast");
		clear(BaseRequest.class, "requestQueue");
		clear(ShareAction.class, "lastShared");
	}

	/**
	 * Works only on static fields. A name that does not exist throws NoSuchFieldException and
	 * fails the setup.
	 */
	private static void clear(Class<?> cls, String field) throws Exception {
		Field f = cls.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Logs in through the app's login screen and waits until it closes. */
	public static void login(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_username)).setText(user);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		login.findViewById(R.id.btn_login_click).performClick();
		// If the screen never closes, for example after a rejected login, the wait fails after ten
		// seconds.
		waitFor(login::isFinishing);
	}

	/** Idles the main looper until the condition holds, at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// Uses wall time. The sleep gives background threads time to post between idles.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A listener that keeps the last reply of one tag. */
	public static class Reply implements OnResultCallBack {
		final String tag;
		public String code;
		public Object obj;

		public Reply(String tag) {
			this.tag = tag;
			CallBackManager.getInstance().addListener(this);
		}

		public Reply await() {
			waitFor(() -> code != null);
			return this;
		}

		@Override
		public void onStartCallBack(String action, String... others) {
		}

		@Override
		public void onFinishCallBack(String action, String code, Object obj, String... others) {
			// Only actions equal to the tag are kept, and a later reply overwrites an earlier one.
			// code stays null until the first reply, which is what await waits on.
			if (tag.equals(action)) {
				this.code = code;
				this.obj = obj;
			}
		}

		@Override
		public void onResumeCallBack() {
		}
	}
}
