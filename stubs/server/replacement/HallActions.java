/*
 * Part of the replacement backend (test-side stand-in): the actions of the service hall (step 5: the user's payments, pension, medical account, claims, SI card, complaints),
 * computed from the server's tables.
 */
package replacement;

public class HallActions {

	static void register(EbaoServer server) {
	}
}
