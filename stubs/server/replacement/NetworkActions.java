/*
 * Part of the replacement backend (test-side stand-in): the actions of the com.valrevan.ebao.network requests (step 10: /ebao/security/login.htm, smscoderequest.htm),
 * computed from the server's tables.
 */
package replacement;

public class NetworkActions {

	static void register(EbaoServer server) {
	}
}
