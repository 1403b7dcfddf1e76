package com.valrevan.ebao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.callback.OnResultCallBack;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.junit.Before;

import replacement.EbaoServer;

/**
 * Test helper: one replacement server per class loader, pointed to by ebao.base.url before the app's
 * classes read it; its tables are loaded again and the app's listeners dropped before each test.
 */
public abstract class ServerTest {

	protected static EbaoServer server;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = EbaoServer.start(EbaoServer.defaultDataFile());
			System.setProperty("ebao.base.url", server.baseUrl());
		}
		server.reload();
		Field f = CallBackManager.class.getDeclaredField("mListeners");
		f.setAccessible(true);
		((Collection<?>) f.get(CallBackManager.getInstance())).clear();
	}

	/** Idles the main looper until the condition holds, at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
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
