/*
 * Part of the replacement backend (test-side stand-in): the actions of the finders (step 6: hospitals, pharmacies, agencies, evaluations, filters),
 * computed from the server's tables.
 */
package replacement;

public class FindActions {

	static void register(EbaoServer server) {
	}
}
