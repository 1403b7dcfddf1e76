/*
 * Response type that Gson fills for the SmsCode target; it adds no fields.
 */
package com.valrevan.ebao.network.entity;

public class SmsCodeResult extends BaseRequestResult<SmsCodeResult> {
}
