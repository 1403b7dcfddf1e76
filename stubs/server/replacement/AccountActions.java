/*
 * Part of the replacement backend (test-side stand-in): the actions of the account (steps 3, 4: users, login, SMS, register, password, phone),
 * computed from the server's tables.
 */
package replacement;

public class AccountActions {

	static void register(EbaoServer server) {
	}
}
