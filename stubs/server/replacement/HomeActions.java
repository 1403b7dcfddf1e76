/*
 * Part of the replacement backend (test-side stand-in): the actions of the home tab (step 8: banner, news, images),
 * computed from the server's tables.
 */
package replacement;

public class HomeActions {

	static void register(EbaoServer server) {
	}
}
