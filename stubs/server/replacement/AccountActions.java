/*
 * Part of the replacement backend (test-side stand-in): the actions of the account (users,
 * login, SMS, register, password, phone), computed from the server's tables: "users" (md5 passwords, tries
 * left, msg_count), "insured" (the insured persons that may register), "treatments" (eval_count: a user's
 * rows not yet evaluated) and "smsChecked" (phones whose SMS code 4103 accepted, for 4403 and 4104).
 */
package replacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao123.common.dto.BaseDTO2;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

import java.util.Random;

public class AccountActions {

	static void register(EbaoServer server) {
		server.on("4201", c -> login(server, c));
		server.on("3101", c -> out(c) ? EbaoServer.code("1000") : myInfo(server, c));
		server.on("4101", c -> siInfoValidate(server, c));
		server.on("4102", c -> sendSmsCode(server, c));
		server.on("4103", c -> validateSmsCode(server, c));
		server.on("4104", c -> c.userId == null ? EbaoServer.code("1000") : register(server, c));
		server.on("4203", c -> out(c) ? EbaoServer.code("1000") : bindPhone(server, c));
		server.on("4300", c -> loginOut(server, c));
		server.on("4403", c -> findPsd(server, c));
		server.on("4501", c -> out(c) ? EbaoServer.code("1000")
				: checkPassword(server.row("users", "id", c.userId), c.str("password"), EbaoServer.code("0")));
		server.on("4600", c -> out(c) ? EbaoServer.code("1000") : modifyPsd(server, c));
	}

	/** Without a user's session: an action on the user's own data answers "1000". */
	static boolean out(EbaoServer.Call c) {
		return c.userId == null || c.userId.isEmpty();
	}

	/** 4201: user name and md5 password; five tries, counted down on each wrong password. */
	static Object login(EbaoServer server, EbaoServer.Call c) {
		String name = c.str("user_name");
		if (name == null || name.isEmpty()) {
			return EbaoServer.code("25006");
		}
		JsonObject user = server.row("users", "userName", name);
		if (user == null) {
			return EbaoServer.code("25009");
		}
		UserDTO dto = EbaoServer.as(user, UserDTO.class);
		dto.setCode("0");
		Object reply = checkPassword(user, c.str("password"), dto);
		if (reply == dto) {
			c.startSession(user.get("id").getAsString());
		}
		return reply;
	}

	/** The reply when the md5 password is the user's (tries back to 5), else 25008 with the tries left. */
	static Object checkPassword(JsonObject user, String md5, Object reply) {
		int tries = user.get("tries").getAsInt();
		if (tries <= 0) {
			return EbaoServer.code("25014");
		}
		if (!user.get("password").getAsString().equals(md5)) {
			user.addProperty("tries", tries - 1);
			BaseDTO2 wrong = new BaseDTO2();
			wrong.setCode("25008");
			wrong.setData(String.valueOf(tries - 1));
			return wrong;
		}
		user.addProperty("tries", 5);
		return reply;
	}

	/** 3101: the session user's names, phone, card, message count and treatments not yet evaluated. */
	static Object myInfo(EbaoServer server, EbaoServer.Call c) {
		JsonObject user = server.row("users", "id", c.userId);
		int toEvaluate = 0;
		for (JsonElement e : server.table("treatments")) {
			JsonObject t = e.getAsJsonObject();
			String evaluated = t.has("evaluated") ? t.get("evaluated").getAsString() : "false";
			if (c.userId.equals(t.get("userId").getAsString()) && !"true".equals(evaluated) && !"1".equals(evaluated)) {
				toEvaluate++;
			}
		}
		MyInfoDTO dto = new MyInfoDTO();
		dto.setCode("0");
		dto.setName(user.get("name").getAsString());
		dto.setReal_name(user.get("real_name").getAsString());
		dto.setUser_name(user.get("userName").getAsString());
		dto.setPhone_no(user.get("phone").getAsString());
		dto.setCard_no(user.get("card_no").getAsString());
		dto.setMsg_count(user.has("msg_count") ? user.get("msg_count").getAsString() : "0");
		dto.setEval_count(String.valueOf(toEvaluate));
		return dto;
	}

	/** 4101: the insured person of id_no, sb_no and sb_pass, not yet registered, and a free user name. */
	static Object siInfoValidate(EbaoServer server, EbaoServer.Call c) {
		if (server.row("users", "userName", c.str("user_name")) != null) {
			return EbaoServer.code("25005");
		}
		JsonObject person = insured(server, c);
		if (person == null || !person.get("sb_pass").getAsString().equals(c.str("sb_pass"))) {
			return EbaoServer.code("25001");
		}
		if (server.row("users", "miId", person.get("miId").getAsString()) != null) {
			return EbaoServer.code("25022");
		}
		c.startSession(null);
		return EbaoServer.code("0");
	}

	static JsonObject insured(EbaoServer server, EbaoServer.Call c) {
		JsonObject person = server.row("insured", "id_no", c.str("id_no"));
		return person != null && person.get("sb_no").getAsString().equals(c.str("sb_no")) ? person : null;
	}

	/** 4102: a random code for the phone (printed; tests read server.smsCodes); type 3 starts a session. */
	static Object sendSmsCode(EbaoServer server, EbaoServer.Call c) {
		String phone = c.str("phone");
		String type = c.str("operateType");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return EbaoServer.code("60002");
		}
		boolean used = server.row("users", "phone", phone) != null;
		if (("3".equals(type) || "4".equals(type)) && !used) {
			return EbaoServer.code("60008");
		}
		if (("2".equals(type) || "6".equals(type) || "7".equals(type)) && used) {
			return EbaoServer.code("60007");
		}
		String code = String.format("%06d", new Random().nextInt(1000000));
		server.smsCodes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		if ("3".equals(type)) {
			c.startSession(null);
		}
		return EbaoServer.code("0");
	}

	/** The SMS code check: null when right (the code is then used up), else its 600xx reply. */
	static Object checkSmsCode(EbaoServer server, String phone, String code) {
		String sent = phone == null ? null : server.smsCodes.get(phone);
		if (sent == null) {
			return EbaoServer.code("60004");
		}
		if (!sent.equals(code)) {
			return EbaoServer.code("60006");
		}
		server.smsCodes.remove(phone);
		return null;
	}

	/** 4103: the code of the phone; a right one lets 4403 or 4104 go on for that phone once. */
	static Object validateSmsCode(EbaoServer server, EbaoServer.Call c) {
		Object wrong = checkSmsCode(server, c.str("phone"), c.str("verify_code"));
		if (wrong != null) {
			return wrong;
		}
		JsonObject row = new JsonObject();
		row.addProperty("phone", c.str("phone"));
		server.table("smsChecked").add(row);
		return EbaoServer.code("0");
	}

	/** Whether 4103 accepted this phone's code; uses the check up. */
	static boolean smsChecked(EbaoServer server, String phone) {
		JsonObject row = server.row("smsChecked", "phone", phone);
		return row != null && server.table("smsChecked").remove(row);
	}

	/** 4104: a new user of the insured person, with the checked phone and the md5 password. */
	static Object register(EbaoServer server, EbaoServer.Call c) {
		if (server.row("users", "userName", c.str("user_name")) != null) {
			return EbaoServer.code("25005");
		}
		JsonObject person = insured(server, c);
		if (person == null) {
			return EbaoServer.code("25003");
		}
		if (server.row("users", "miId", person.get("miId").getAsString()) != null) {
			return EbaoServer.code("25022");
		}
		if (!smsChecked(server, c.str("phone"))) {
			return EbaoServer.code("60004");
		}
		int id = 0;
		for (JsonElement e : server.table("users")) {
			id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
		}
		JsonObject user = person.deepCopy();
		user.addProperty("id", String.valueOf(id + 1));
		user.addProperty("userCode", "U" + (id + 1));
		user.addProperty("userName", c.str("user_name"));
		user.addProperty("password", c.str("user_pass"));
		user.addProperty("phone", c.str("phone"));
		user.addProperty("roleId", "2");
		user.addProperty("real_name", person.get("name").getAsString());
		user.addProperty("tries", 5);
		user.addProperty("msg_count", "0");
		server.table("users").add(user);
		return new BaseDTO2("0");
	}

	/** 4203: the session user's phone becomes the one whose SMS code is given. */
	static Object bindPhone(EbaoServer server, EbaoServer.Call c) {
		String phone = c.str("phone");
		JsonObject owner = server.row("users", "phone", phone);
		if (owner != null && !c.userId.equals(owner.get("id").getAsString())) {
			return EbaoServer.code("60007");
		}
		Object wrong = checkSmsCode(server, phone, c.str("verify_code"));
		if (wrong != null) {
			return wrong;
		}
		server.row("users", "id", c.userId).addProperty("phone", phone);
		return EbaoServer.code("0");
	}

	/** 4300: ends the sessions of the user. */
	static Object loginOut(EbaoServer server, EbaoServer.Call c) {
		if (!out(c)) {
			server.sessions.values().removeIf(c.userId::equals);
		}
		return EbaoServer.code("0");
	}

	/** 4403: the new md5 password of the user of the phone whose SMS code 4103 accepted. */
	static Object findPsd(EbaoServer server, EbaoServer.Call c) {
		JsonObject user = server.row("users", "phone", c.str("phone"));
		if (user == null) {
			return EbaoServer.code("60008");
		}
		if (!smsChecked(server, c.str("phone"))) {
			return EbaoServer.code("60004");
		}
		user.addProperty("password", c.str("password"));
		user.addProperty("tries", 5);
		return EbaoServer.code("0");
	}

	/** 4600: the session user's old md5 password, then the new one. */
	static Object modifyPsd(EbaoServer server, EbaoServer.Call c) {
		JsonObject user = server.row("users", "id", c.userId);
		Object ok = EbaoServer.code("0");
		Object reply = checkPassword(user, c.str("oldpass"), ok);
		if (reply == ok) {
			user.addProperty("password", c.str("newpass"));
		}
		return reply;
	}
}
