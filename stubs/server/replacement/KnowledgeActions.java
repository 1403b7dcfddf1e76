/*
 * Part of the replacement backend (test-side stand-in): the actions of the catalogues, policies, FAQ, documents, statements, cost statistics (step 7),
 * computed from the server's tables.
 */
package replacement;

public class KnowledgeActions {

	static void register(EbaoServer server) {
	}
}
