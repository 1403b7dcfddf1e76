/*
 * Response type that Gson fills for the Login target; it adds no fields.
 */
package com.valrevan.ebao.network.entity;

public class LoginResult extends BaseRequestResult<LoginResult> {
}
