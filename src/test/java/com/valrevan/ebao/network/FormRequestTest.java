/*
 * Calls BaseRequest's form requests directly against the test server and checks which
 * RequestResultListener callback fires and with which parsed result. It also checks that
 * ParseFactory refuses empty and non-JSON replies. send gives each request a new Outcome and
 * blocks in await until any callback has set call. queue runs before each test so the request
 * queue exists before anything is sent.
 */
package com.valrevan.ebao.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valrevan.ebao.ServerTest;
import com.valrevan.ebao.network.entity.BaseRequestResult;
import com.valrevan.ebao.network.entity.LoginResult;
import com.valrevan.ebao.network.entity.SmsCodeResult;
import com.valrevan.ebao.network.exception.IllegalDataException;
import com.valrevan.ebao.network.exception.ServerReturnNullException;
import com.valrevan.ebao.util.Utils;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.EbaoServer;

@RunWith(RobolectricTestRunner.class)
public class FormRequestTest extends ServerTest {

	/** Keeps which listener call came and its result. */
	static class Outcome implements RequestResultListener<BaseRequestResult<?>> {
		/**
		 * Stays null until a callback arrives; await polls on it.
		 */
		String call;
		BaseRequestResult<?> result;

		/**
		 * result is set before call, so once await sees call, result is already in place.
		 */
		public void onSuccess(BaseRequestResult<?> r) { result = r; call = "success"; }
		/**
		 * Error callbacks leave result null. wrongPasswordFails reads o.result, so a refused login
		 * must arrive through onSuccess with a nonzero code.
		 */
		public void onRequestError(String error) { call = "error"; }
		public void onServerReturnNull() { call = "null"; }
		public void onIllegalData() { call = "illegal"; }

		Outcome await() {
			waitFor(() -> call != null);
			return this;
		}
	}

	@Before
	public void queue() {
		// Called only for its side effect; the returned queue is discarded.
		BaseRequest.getInstance().getRequestQueue(RuntimeEnvironment.getApplication());
	}

	/**
	 * Pairs the arguments as key and value, so form("a", "1", "b", "2") gives {a=1, b=2}. An odd
	 * count throws ArrayIndexOutOfBoundsException at the last key.
	 */
	static HashMap<String, String> form(String... kv) {
		HashMap<String, String> form = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			form.put(kv[i], kv[i + 1]);
		}
		return form;
	}

	static Outcome send(boolean post, RequestTarget.URL_TARGET target, HashMap<String, String> form) {
		Outcome o = new Outcome();
		if (post) {
			BaseRequest.getInstance().formRequestPost(target, form, o);
		} else {
			BaseRequest.getInstance().formRequestGet(target, form, o);
		}
		return o.await();
	}

	@Test
	public void loginSucceedsByPostAndByGet() {
		// The form carries the MD5 of the password, not the password itself.
		HashMap<String, String> user = form("user_name", "zhangsan", "password", Utils.md5("abc123"));
		// The same form is sent once by POST and once by GET, and both must succeed.
		for (boolean post : new boolean[] { true, false }) {
			Outcome o = send(post, RequestTarget.URL_TARGET.Login, user);
			assertEquals("success", o.call);
			assertTrue(o.result instanceof LoginResult);
			assertEquals(0, o.result.code);
		}
	}

	@Test
	public void wrongPasswordFails() {
		Outcome o = send(true, RequestTarget.URL_TARGET.Login, form("user_name", "zhangsan", "password", Utils.md5("qwe456")));
		assertEquals(1, o.result.code);
		assertEquals("用户名或密码错误", o.result.msg);
	}

	@Test
	public void smsCodeReachesTheSmsStandIn() {
		Outcome o = send(true, RequestTarget.URL_TARGET.SmsCode, form("phone", "13800000001"));
		assertTrue(o.result instanceof SmsCodeResult);
		assertEquals(0, o.result.code);
		assertNotNull(server.smsCodes.get("13800000001"));
	}

	@Test
	public void nothingListeningIsARequestError() throws Exception {
		// The regex keeps the digits between a colon and the slash after them, so a base URL
		// ending in :8123/ gives 8123.
		int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
		server.stop();
		try {
			assertEquals("error", send(true, RequestTarget.URL_TARGET.Login, form("user_name", "zhangsan")).call);
		} finally {
			// Restarts on the same port so later tests keep their base URL; finally runs even when
			// the assertion fails.
			server = EbaoServer.start(EbaoServer.defaultDataFile(), port);
		}
	}

	@Test
	public void emptyOrNotJsonRepliesAreRefused() throws Exception {
		try {
			ParseFactory.parse("", RequestTarget.URL_TARGET.Login);
			// Reached only if parse did not throw; the catch of the expected type is the real
			// assertion.
			throw new AssertionError();
		} catch (ServerReturnNullException expected) {
		}
		try {
			ParseFactory.parse("<html>error</html>", RequestTarget.URL_TARGET.SmsCode);
			throw new AssertionError();
		} catch (IllegalDataException expected) {
		}
	}
}
