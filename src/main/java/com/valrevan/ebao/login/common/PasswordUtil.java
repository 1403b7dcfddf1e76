/*
 * Checks that a password is 6 to 16 ASCII letters or digits, and rejects null.
 */
package com.valrevan.ebao.login.common;

/**
 * 密码格式：6到16位数字或字母
 */
public class PasswordUtil {

	public static boolean checkPasswordForm(String password) {
		return password != null && password.matches("[0-9a-zA-Z]{6,16}");
	}
}
