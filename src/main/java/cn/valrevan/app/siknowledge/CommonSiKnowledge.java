/*
 * Sends the social security knowledge-base requests. Each method posts the caller's
 * ComrequestParams through RequestManager under a SiKnowledgeConfig name, passing this instance
 * and, for the search and filter calls, the DTO class of the reply. A single lazily created
 * instance is returned by getCommonSiKnowledge, which fills the inherited callback manager
 * whenever it is null.
 */
package cn.valrevan.app.siknowledge;

import cn.valrevan.app.abs.callback.CallBackManager;
import cn.valrevan.app.abs.params.ComrequestParams;
import cn.valrevan.app.volley.RequestManager;

import com.valrevan.ebao123.std.docss.dto.DocSsFilterDTO;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;

/**
 * 所有SiKnowledge接口具体实现与数据处理
 */
public class CommonSiKnowledge extends SiKnowledge {

	private static CommonSiKnowledge mCommonSiKnowledge;

	private CommonSiKnowledge() {}
	
	/**
	 * 获取CommonSiKnowledge单例实例.
	 * @return CommonSiKnowledge
	 */
	public static CommonSiKnowledge getCommonSiKnowledge(){
		if(mCommonSiKnowledge == null){
			mCommonSiKnowledge = new CommonSiKnowledge();
		}
		// Re-checked on each call, so a null callback manager is replaced before the instance is
		// returned.
		if(mCommonSiKnowledge.mCallbackManager == null)
			mCommonSiKnowledge.mCallbackManager = CallBackManager.getInstance();
		return mCommonSiKnowledge;
	}
	
	@Override
	public void searchSiKnowledgeList(ComrequestParams mParams) {
		RequestManager.post(SiKnowledgeConfig.SEARCH_SI_KNOWLEDGE_LIST, mParams, this, DocSsListDTO.class);
	}

	@Override
	public void getSiKnowledgeFilterList(ComrequestParams mParams) {
		RequestManager.post(SiKnowledgeConfig.GET_SI_KNOWLEDGE_FILTER_LIST, mParams, this, DocSsFilterDTO.class);
	}

	@Override
	public void getSiKnowledgeDetail(ComrequestParams mParams) {
		RequestManager.post(SiKnowledgeConfig.GET_SI_KNOWLEDGE_DETAIL, mParams, this, null);
	}

}
