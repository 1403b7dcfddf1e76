/*
 * Request names the knowledge-base client passes to RequestManager.post, one per SiKnowledge
 * method.
 */
package cn.valrevan.app.siknowledge;

public class SiKnowledgeConfig {
	public static final String SEARCH_SI_KNOWLEDGE_LIST = "searchSiKnowledgeList";
	
	public static final String GET_SI_KNOWLEDGE_FILTER_LIST = "getSiKnowledgeFilterList";
	
	public static final String GET_SI_KNOWLEDGE_DETAIL = "getSiKnowledgeDetail";
}
