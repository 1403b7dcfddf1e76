/*
 * Plain bean holding a user name, an MD5 password string and a login type. It is built either
 * empty and filled through setters, or all at once through the three-argument constructor.
 */
package com.valrevan.ebao.support.obj;

/**
 * 登录口令：用户名、md5密码、登录类型，登录成功后保存，手势解锁后用它重新登录
 */
public class UserLoginKey {

	private String userName;
	private String md5Psd;
	private String type;

	public UserLoginKey() {
	}

	public UserLoginKey(String userName, String md5Psd, String type) {
		this.userName = userName;
		this.md5Psd = md5Psd;
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMd5Psd() {
		return md5Psd;
	}

	public void setMd5Psd(String md5Psd) {
		this.md5Psd = md5Psd;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
