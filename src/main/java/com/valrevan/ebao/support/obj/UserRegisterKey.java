/*
 * Holds the six text fields of one registration request. Each setter returns the same instance, so
 * a caller can fill the object in one chained expression, e.g. new
 * UserRegisterKey().setName(a).setPhone(b).
 */
package com.valrevan.ebao.support.obj;

public class UserRegisterKey {

	/**
	 * Every field starts null, and its getter returns null until the matching setter runs.
	 */
	private String	name;
	private String	id_no;
	private String	sb_no;
	private String	user_name;
	private String	user_pass;
	private String	phone;

	public String getName() {
		return name;
	}

	public UserRegisterKey setName(String name) {
		this.name = name;
		return this;
	}

	public String getId_no() {
		return id_no;
	}

	public UserRegisterKey setId_no(String id_no) {
		this.id_no = id_no;
		return this;
	}

	public String getSb_no() {
		return sb_no;
	}

	public UserRegisterKey setSb_no(String sb_no) {
		this.sb_no = sb_no;
		return this;
	}

	public String getUser_name() {
		return user_name;
	}

	public UserRegisterKey setUser_name(String user_name) {
		this.user_name = user_name;
		return this;
	}

	public String getUser_pass() {
		return user_pass;
	}

	public UserRegisterKey setUser_pass(String user_pass) {
		this.user_pass = user_pass;
		return this;
	}

	public String getPhone() {
		return phone;
	}

	public UserRegisterKey setPhone(String phone) {
		this.phone = phone;
		return this;
	}

}
