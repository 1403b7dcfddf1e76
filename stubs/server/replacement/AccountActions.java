/*
 * Part of the replacement backend (test-side stand-in): the actions of the account (steps 3, 4: users,
 * login, SMS, register, password, phone), computed from the server's tables.
 */
package replacement;

import com.google.gson.JsonObject;
import com.valrevan.ebao123.common.dto.BaseDTO2;
import com.valrevan.ebao123.std.personal.dto.UserDTO;

public class AccountActions {

	static void register(EbaoServer server) {
		server.on("4201", c -> login(server, c));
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
		int tries = user.get("tries").getAsInt();
		if (tries <= 0) {
			return EbaoServer.code("25014");
		}
		if (!user.get("password").getAsString().equals(c.str("password"))) {
			user.addProperty("tries", tries - 1);
			BaseDTO2 wrong = new BaseDTO2();
			wrong.setCode("25008");
			wrong.setData(String.valueOf(tries - 1));
			return wrong;
		}
		user.addProperty("tries", 5);
		c.startSession(user.get("id").getAsString());
		UserDTO dto = EbaoServer.as(user, UserDTO.class);
		dto.setCode("0");
		return dto;
	}
}
