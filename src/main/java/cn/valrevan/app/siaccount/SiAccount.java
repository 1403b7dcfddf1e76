package cn.valrevan.app.siaccount;

import cn.valrevan.app.abs.obj.AbsVolleyBaseObj;
import cn.valrevan.app.abs.params.ComrequestParams;

/**
 * SiAccount接口说明抽象父类,SiAccount的实现类为{@link CommonSiAccount}<br>
 */
abstract public class SiAccount extends AbsVolleyBaseObj {
	/**
	 * 用户基本信息接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getUserBasicInfo(ComrequestParams mParams);

	/**
	 * 获取社会保险记录接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getSiStateList(ComrequestParams mParams);

	/**
	 * 获取社会保险详情接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getSiStateListDetail(ComrequestParams mParams);

	/**
	 * 获取医疗保险记录接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getMiStateList(ComrequestParams mParams);

	/**
	 * 获取医疗保险详情接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getMiStateListDetail(ComrequestParams mParams);

	/**
	 * 获取医疗账户余额信息接口（双账户）。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getGradeMiAccount(ComrequestParams mParams);

	/**
	 * 获取医疗余额账户信息接口（单账户）
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getSingleMiAccount(ComrequestParams mParams);

	/**
	 * 获取医保报销记录接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getMiBXList(ComrequestParams mParams);

	/**
	 * 获取医保报销详情接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getMiBXDetail(ComrequestParams mParams);

	/**
	 * 获取老年人补贴记录接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getOldPensionList(ComrequestParams mParams);

	/**
	 * 获取老年人补贴记录详情接口。
	 * <p>
	 * 调用类型：volley-post<br>
	 * </p>
	 * @param mParams 需要构建{@link ComrequestParams}并附带序号,具体接口数据序号见文档
	 * @see {@link SiAccountParamsHelper}
	 */
	public abstract void getOldPensionDetail(ComrequestParams mParams);
}
