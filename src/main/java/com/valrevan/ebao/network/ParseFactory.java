/*
 * Turns a raw response string into a typed result chosen by the request target, using one shared
 * Gson instance. A null or empty string raises ServerReturnNullException. Malformed JSON, a target
 * other than Login or SmsCode, or a null parse result each raise IllegalDataException, which
 * BaseRequest maps to listener callbacks.
 */
package com.valrevan.ebao.network;

import android.text.TextUtils;

import com.valrevan.ebao.network.entity.BaseRequestResult;
import com.valrevan.ebao.network.entity.LoginResult;
import com.valrevan.ebao.network.entity.SmsCodeResult;
import com.valrevan.ebao.network.exception.IllegalDataException;
import com.valrevan.ebao.network.exception.ServerReturnNullException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON解析工厂
 */
public class ParseFactory {

    private static Gson gson = new Gson();

    private ParseFactory() {
    }

    protected static BaseRequestResult<? extends BaseRequestResult> parse(String result, RequestTarget.URL_TARGET target) throws ServerReturnNullException, IllegalDataException {
        if (TextUtils.isEmpty(result)) throw new ServerReturnNullException();
        BaseRequestResult<? extends BaseRequestResult> resultEntity;
        try {
            if (target == RequestTarget.URL_TARGET.Login) {
                resultEntity = gson.fromJson(result, LoginResult.class);
            } else if (target == RequestTarget.URL_TARGET.SmsCode) {
                resultEntity = gson.fromJson(result, SmsCodeResult.class);
            } else throw new IllegalDataException();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new IllegalDataException();
        }
        // A JSON body of the literal null parses to a null object, which is reported as illegal
        // data rather than returned.
        if (resultEntity == null) throw new IllegalDataException();
        return resultEntity;
    }

}
