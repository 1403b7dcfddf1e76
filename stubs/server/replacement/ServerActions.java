/*
 * Part of the replacement backend (test-side stand-in): hands the server to each area's action class,
 * which registers the action codes it answers.
 */
package replacement;

public class ServerActions {

	static void registerAll(EbaoServer server) {
		AccountActions.register(server);
		HallActions.register(server);
		FindActions.register(server);
		KnowledgeActions.register(server);
		HomeActions.register(server);
		PersonalActions.register(server);
		NetworkActions.register(server);
	}
}
