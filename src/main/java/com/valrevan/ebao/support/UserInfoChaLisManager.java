/*
 * Lazily created singleton that keeps a list of UserInfoChangeListener objects. It broadcasts
 * login-state and personal-info changes to them in registration order. UserHelper's setters drive
 * both broadcasts. The list is created on the first addListener call; before that, both broadcast
 * methods do nothing.
 */
package com.valrevan.ebao.support;

import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

import java.util.ArrayList;

public class UserInfoChaLisManager {
	private static UserInfoChaLisManager mInstance;
	private ArrayList<UserInfoChangeListener> mCallBackListener;

	private UserInfoChaLisManager() {

	}

	public static UserInfoChaLisManager getInstance() {
		if (mInstance == null) {
			mInstance = new UserInfoChaLisManager();
		}
		return mInstance;
	}

	/**
	 * Duplicates are ignored, judged by equals. A screen removes itself with removeListener when
	 * it is destroyed.
	 */
	public void addListener(UserInfoChangeListener listener) {
		if (mCallBackListener == null) {
			mCallBackListener = new ArrayList<UserInfoChangeListener>();
		}
		if (!mCallBackListener.contains(listener)) {
			mCallBackListener.add(listener);
		}
	}

	/**
	 * Removing a listener that was never added, or calling this before any add, has no effect.
	 */
	public void removeListener(UserInfoChangeListener listener) {
		if (mCallBackListener != null) {
			mCallBackListener.remove(listener);
		}
	}

	/**
	 * Passes state and the user object unchanged to each non-null listener. From UserHelper, state
	 * is HAVE_LOGIN or HAVE_OUT_LOGIN.
	 */
	public void changeLoginState(int state, UserDTO mUserDTO) {
		if (mCallBackListener != null) {
			for (UserInfoChangeListener l : mCallBackListener) {
				if (l != null) {
					l.onLoginStateChanged(state, mUserDTO);
				}
			}
		}
	}

	/**
	 * Forwards the info object, which may be null after a clear, to each non-null listener.
	 */
	public void changeMyInfoDTO(MyInfoDTO myInfo) {
		if (mCallBackListener != null) {
			for (UserInfoChangeListener l : mCallBackListener) {
				if (l != null) {
					l.onMyInfoDTOChanged(myInfo);
				}
			}
		}
	}
}
