/*
 * Persists login state in the private SharedPreferences file "userinfo". The user object,
 * personal-info object and login key are stored as JSON, and the current user name as plain text.
 * The registration key lives only in memory. Setters write JSON, or "" for null, with a
 * synchronous commit. The user and info setters then notify listeners through
 * UserInfoChaLisManager. Getters parse the JSON back and return null when the stored string is
 * empty or parsing throws.
 */
package com.valrevan.ebao.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valrevan.ebao.application.AndroidApplication;
import com.valrevan.ebao.support.obj.UserLoginKey;
import com.valrevan.ebao.support.obj.UserRegisterKey;
import com.valrevan.ebao.util.JsonUtil;
import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

public class UserHelper {
	private static UserHelper helper;
	private static final String CONFIG = "userinfo";
	private SharedPreferences sp;

	private UserHelper() {

	}

	/**
	 * Creates the instance on first call and binds sp from the application context when unset. sp
	 * is assigned only here, so other methods rely on the object coming from this call.
	 */
	public static UserHelper getInstance() {
		if (helper == null) {
			helper = new UserHelper();
		}
		if (helper.sp == null) {
			helper.sp = AndroidApplication.getInstance().getApplicationContext()
					.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		}
		return helper;
	}

	/**
	 * 清空所有用户信息
	 */
	public void removeAllUserInfo() {
		// Stores "" under both keys, then sends listeners a logged-out event and a null info
		// change.
		setUserDTO(null);
		setMyInfoDTO(null);
	}

	/**
	 * 设置用户中心信息
	 */
	public void setUserDTO(UserDTO info) {
		// Writes before notifying, so a listener that calls getUserDTO reads the new value. A
		// non-null object fires HAVE_LOGIN with that object; null fires HAVE_OUT_LOGIN with null.
		if (info != null) {
			sp.edit().putString("userdto", JsonUtil.objectToJson(info)).commit();
			UserInfoChaLisManager.getInstance().changeLoginState(UserInfoChangeListener.HAVE_LOGIN, info);
		} else {
			sp.edit().putString("userdto", "").commit();
			UserInfoChaLisManager.getInstance().changeLoginState(UserInfoChangeListener.HAVE_OUT_LOGIN, info);
		}
	}

	/**
	 * 获取用户中心信息
	 */
	public UserDTO getUserDTO() {
		String info = sp.getString("userdto", "");
		UserDTO mInfo = null;
		// An empty string means the value was cleared or never set. A parse exception is printed
		// and null is returned, so callers must handle null in both cases.
		if (!TextUtils.isEmpty(info)) {
			try {
				mInfo = (UserDTO) JsonUtil.jsonToBean(info, UserDTO.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mInfo = null;
		}
		return mInfo;
	}

	/**
	 * 设置个人中心信息
	 */
	public void setMyInfoDTO(MyInfoDTO info) {
		if (info != null) {
			sp.edit().putString("myinfodto", JsonUtil.objectToJson(info)).commit();
		} else {
			sp.edit().putString("myinfodto", "").commit();
		}
		// Unlike setUserDTO, this notifies in both branches and passes the given value, including
		// null.
		UserInfoChaLisManager.getInstance().changeMyInfoDTO(info);
	}

	/**
	 * 获取个人中心信息
	 */
	public MyInfoDTO getMyInfoDTO() {
		String info = sp.getString("myinfodto", "");
		MyInfoDTO mInfo = null;
		if (!TextUtils.isEmpty(info)) {
			try {
				mInfo = (MyInfoDTO) JsonUtil.jsonToBean(info, MyInfoDTO.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mInfo = null;
		}
		return mInfo;
	}

	/**
	 * 记录每次当前用的用户
	 */
	public String getCurrentUser() {
		// Returns "" until setCurrentUser has been called.
		return sp.getString("cur_user", "");
	}

	/**
	 * 记录每次当前用的用户
	 */
	public void setCurrentUser(String name) {
		sp.edit().putString("cur_user", name).commit();
	}

	/**
	 * 添加登录口令实体
	 */
	public void addUserLoginKey(UserLoginKey mKey) {
		// Uses the same JSON-or-empty scheme as the other setters, but notifies no listeners.
		if (mKey != null) {
			sp.edit().putString("loginkey", JsonUtil.objectToJson(mKey)).commit();
		} else {
			sp.edit().putString("loginkey", "").commit();
		}
	}

	/**
	 * 删除登录口令实体
	 */
	public void removeUserLoginKey() {
		addUserLoginKey(null);
	}

	/**
	 * 获取登录口令实体
	 */
	public UserLoginKey getUserLoginKey() {
		String info = sp.getString("loginkey", "");
		UserLoginKey mInfo = null;
		if (!TextUtils.isEmpty(info)) {
			try {
				mInfo = (UserLoginKey) JsonUtil.jsonToBean(info, UserLoginKey.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mInfo = null;
		}
		return mInfo;
	}

	/**
	 * Kept only in memory and never written to preferences, so it does not survive the process.
	 */
	private UserRegisterKey mRegisterKey;

	/**
	 * 获取注册口令实体
	 */
	public UserRegisterKey getUserRegisterKey() {
		// Creates an empty key on demand, so this never returns null. After removeUserRegisterKey,
		// the next call returns a new object.
		if (mRegisterKey == null) {
			mRegisterKey = new UserRegisterKey();
		}
		return mRegisterKey;
	}

	public void removeUserRegisterKey() {
		mRegisterKey = null;
	}

}
