/*
 * Part of the replacement backend (test-side stand-in): hands the server to each area's action class,
 * which registers the action codes it answers.
 */
package replacement;

public class ServerActions {

	static void registerAll(EbaoServer server) {
	}
}
