/*
 * Part of the replacement backend (test-side stand-in): the actions of the com.valrevan.ebao.network requests (/ebao/security/login.htm, smscoderequest.htm),
 * computed from the server's tables.
 */
package replacement;

import com.google.gson.JsonObject;
import com.valrevan.ebao.network.entity.BaseRequestResult;
import com.valrevan.ebao.network.entity.LoginResult;
import com.valrevan.ebao.network.entity.SmsCodeResult;

import java.util.Map;
import java.util.Random;

public class NetworkActions {

	static void register(EbaoServer server) {
		server.route("/ebao/security/login.htm", form -> login(server, form));
		server.route("/ebao/security/smscoderequest.htm", form -> smsCode(server, form));
	}

	/** Login form: user_name and the md5 of the password, as the app's own login sends them; code 0 when they match a user. */
	static Object login(EbaoServer server, Map<String, String> form) {
		JsonObject user = server.row("users", "userName", String.valueOf(form.get("user_name")));
		boolean ok = user != null && user.get("password").getAsString().equals(form.get("password"));
		return result(new LoginResult(), ok ? 0 : 1, ok ? "登录成功" : "用户名或密码错误");
	}

	/** SMS code form: phone; the SMS stand-in keeps a new six-digit code for it. */
	static Object smsCode(EbaoServer server, Map<String, String> form) {
		String phone = form.get("phone");
		if (phone == null || phone.isEmpty()) {
			return result(new SmsCodeResult(), 1, "手机号不能为空");
		}
		String code = String.format("%06d", new Random().nextInt(1000000));
		server.smsCodes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return result(new SmsCodeResult(), 0, "验证码已发送");
	}

	private static Object result(BaseRequestResult<?> r, int code, String msg) {
		r.code = code;
		r.msg = msg;
		return r;
	}
}
