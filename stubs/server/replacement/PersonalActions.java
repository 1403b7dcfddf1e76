/*
 * Part of the replacement backend (test-side stand-in): the actions of the personal centre (step 9: evaluations of treatments, feedback),
 * computed from the server's tables.
 */
package replacement;

public class PersonalActions {

	static void register(EbaoServer server) {
	}
}
