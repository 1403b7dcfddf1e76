/*
 * Holds app-wide static constants: paging sizes and the function ids that permission checks use.
 * An instance also keeps a per-role map of prohibited function ids. setRoleProhibitIDList builds
 * that map from the current user's role id, read through UserHelper, and isHasPermission then
 * looks ids up in it. The map is null until setRoleProhibitIDList runs, so that call must come
 * before any permission check.
 */
package com.valrevan.ebao.util;

import com.valrevan.ebao.support.UserHelper;

import java.util.HashMap;
import java.util.Map;

public class Config {

	public static boolean		WORKER_FLAG						= true;

	/* 分页加载内容数量 */
	public static int			DEFAULT_PAGE_COUNT				= 40;
	public static int			PAGE_COUNT_TWENTY				= 20;

	public static String		PAGE_COUNT_ALL					= "1024";

	/* 绑定手机模块FunID */
	public static String[]		BindPhoneFunctionID				= { "5.5.1", "6.2.1"	};

	public static String		FUNCTION_1112					= "1.1.1.2";

	public static String		FUNCTION_1211					= "1.2.1.1";

	public static String		FUNCTION_1212					= "1.2.1.2";

	public static String		FUNCTION_1213					= "1.2.1.3";

	public static String		FUNCTION_1312					= "1.3.1.2";

	public static String		FUNCTION_551					= "5.5.1";

	public static String		FUNCTION_621					= "6.2.1";

	private Map<String, Boolean>	RoleProhibitIDList;

	/**
	 * Role 1 gets the role A map. Every other role gets an empty map, which denies nothing. The
	 * chosen map is stored in the field and also returned.
	 */
	public Map<String, Boolean> setRoleProhibitIDList() {

		switch (Integer.valueOf(UserHelper.getInstance().getUserDTO().getRoleId())) {

			case 1:
				RoleProhibitIDList = getRoleAProhibitIDList();
				break;

			default:
				RoleProhibitIDList = new HashMap<String, Boolean>();
				break;
		}
		return RoleProhibitIDList;

	}

	// 未配置的功能默认有权限
	public boolean isHasPermission(String functionId) {
		return RoleProhibitIDList.get(functionId) == null ? true : RoleProhibitIDList.get(functionId);
	}

	public Map<String, Boolean> getRoleAProhibitIDList() {
		Map<String, Boolean> RoleAProhibitIDList = new HashMap<String, Boolean>();

		// 角色A权限配置
		RoleAProhibitIDList.put(FUNCTION_1211, false);
		RoleAProhibitIDList.put(FUNCTION_1212, false);
		RoleAProhibitIDList.put(FUNCTION_1213, false);

		return RoleAProhibitIDList;
	}

	public Map<String, Boolean> getRoleBProhibitIDList() {
		Map<String, Boolean> RoleBProhibitIDList = new HashMap<String, Boolean>();

		// 角色B权限配置
		RoleBProhibitIDList.put(FUNCTION_1112, false);
		RoleBProhibitIDList.put(FUNCTION_1312, false);

		return RoleBProhibitIDList;
	}

	public Map<String, Boolean> getRoleCProhibitIDList() {
		Map<String, Boolean> RoleCProhibitIDList = new HashMap<String, Boolean>();

		// 角色C权限配置
		RoleCProhibitIDList.put(FUNCTION_1212, false);

		return RoleCProhibitIDList;
	}
}
