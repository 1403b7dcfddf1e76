package cn.valrevan.app.siknowledge;

import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;
import cn.valrevan.app.abs.params.ComrequestParams;

/**
 * SiKnowledge接口说明抽象父类,SiKnowledge的实现类为{@link CommonSiKnowledge}<br>
 */
public abstract class SiKnowledge extends AbsVolleyBaseObj{
	/**
	 * 知识库检索接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiKnowledgeParamsHelper}
	 */
	public abstract void searchSiKnowledgeList(ComrequestParams mParams);
	/**
	 * 知识列表查询项接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiKnowledgeParamsHelper}
	 */
	public abstract void getSiKnowledgeFilterList(ComrequestParams mParams);
	/**
	 * 知识详情接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiKnowledgeParamsHelper}
	 */
	public abstract void getSiKnowledgeDetail(ComrequestParams mParams);
}
