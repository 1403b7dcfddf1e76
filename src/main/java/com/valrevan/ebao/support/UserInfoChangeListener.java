/*
 * Callback for login-state and personal-info changes; state arrives as HAVE_LOGIN (1) or
 * HAVE_OUT_LOGIN (0).
 */
package com.valrevan.ebao.support;

import com.valrevan.ebao123.std.personal.dto.UserDTO;
import com.valrevan.ebao123.std.personalcCenter.dto.MyInfoDTO;

public interface UserInfoChangeListener {
	public int HAVE_LOGIN = 1;
	public int HAVE_OUT_LOGIN = 0;

	public void onLoginStateChanged(int state, UserDTO mUserDTO);

	public void onMyInfoDTOChanged(MyInfoDTO info);
}
