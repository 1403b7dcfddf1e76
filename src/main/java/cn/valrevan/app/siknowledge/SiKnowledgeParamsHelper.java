/*
 * Builds ComrequestParams for the knowledge-base requests. Search goes through a DocSsRequestDTO
 * turned into JSON by JsonUtil, the filter list sends only a request number, and the detail call
 * builds a one-key JSONObject by hand.
 */
package cn.valrevan.app.siknowledge;

import cn.valrevan.app.abs.params.ComrequestParams;

import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao123.std.docss.dto.DocSsRequestDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class SiKnowledgeParamsHelper {
	/**
	 * 社会保障知识检索接口
	 * @param title 查询标题
	 * @param micId 医保类型id
	 * @param docLableId 标签id
	 * @param start 记录开始索引
	 * @param count 每页的记录数
	 * @return
	 */
	public static ComrequestParams getSearchSiKnowledgeListParams(
			String title,String  micId,String[] docLableId,String start ,String count
	) {
		DocSsRequestDTO mDocSs = new DocSsRequestDTO();
		mDocSs.setTitle(title);
		mDocSs.setMicId(micId);
		mDocSs.setDocLableId(docLableId);
		mDocSs.setStart(start);
		mDocSs.setCount(count);
		return new ComrequestParams(JsonUtil.objectToJson(mDocSs), "15101");
	}
	/**
	 * 社会保障知识检索列表筛选条件接口
	 * @return
	 */
	public static ComrequestParams getSiKnowledgeFilterListParams() {
		// Uses the one-argument constructor, so no JSON body is built for the filter list.
		return new ComrequestParams("15303");
	}
	/**
	 * 社会保障知识详情接口
	 * @param docSsId 文档主键id
	 * @return
	 */
	public static ComrequestParams getSiKnowledgeDetailParams(String docSsId) {
		JSONObject obj = new JSONObject();
		try {
		// A null docSsId makes put drop the key, so the body becomes {}.
		obj.put("docSsId", docSsId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ComrequestParams(obj.toString(), "15102");
	}
	
}
