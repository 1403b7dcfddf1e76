/*
 * Turns a response code into a user-facing toast. handleCode switches on the code string: server
 * codes for login, password and SMS verification each map to a fixed message, while the two
 * RequestConfig network codes depend on the VolleyError payload. NOTLOGIN and any unmatched code
 * show nothing.
 */
package cn.valrevan.app.agent;

import android.content.Context;

import cn.valrevan.app.volley.CodeConst;
import cn.valrevan.app.volley.RequestConfig;
import cn.valrevan.app.volley.VolleyErrorHelper;

import com.android.volley.VolleyError;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.common.dto.BaseDTO2;

public class ResponseCodeAgent {

    /**
     * A null code makes the String switch throw NullPointerException. obj is read only in the
     * password-retry case and the two network cases.
     */
    public static void handleCode(String code, Context mContext, Object obj) {
        switch (code) {
            // Matched, but shows no toast.
            case CodeConst.NOTLOGIN:

                break;
            case CodeConst.PARAM_ERROR:
                UIUtils.showToast(mContext,"访问参数有误");
                break;
            case CodeConst.USER_25009_USER_UNDEFINED:
                UIUtils.showToast(mContext, "用户名不存在");
                break;
            case CodeConst.USER_25006_USERNAME_EMPTY:
                UIUtils.showToast(mContext, "用户名为空");
                break;
            // The payload's data field is read as the remaining attempt count; if obj is not a
            // BaseDTO2 or data is not an integer, times stays -1. For example, data "3" shows
            // "wrong password, 3 tries left", "0" shows the wait-fifteen-minutes lockout text, and
            // -1 shows a plain "wrong password".
            case CodeConst.USER_25008_VALIDATEPASS_FAILED:
                int times = -1;
                try {
                    times = Integer.valueOf(((BaseDTO2) obj).getData());
                } catch (Exception e) {
                }
                if (times > 0) {
                    UIUtils.showToast(mContext, "密码错误,还可输入" + times + "次");
                } else if (times == 0) {
                    UIUtils.showToast(mContext, "密码五次输入错误，请等待十五分钟后再试");
                } else {
                    UIUtils.showToast(mContext, "密码错误");
                }
                break;
            case CodeConst.USER_25022_USERREGISTERED_FAILED:
                UIUtils.showToast(mContext, "社保信息已被绑定注册");
                break;
            case CodeConst.USER_25001_VALIDATEINFO_FAILED:
                UIUtils.showToast(mContext, "第三方信息验证不通过 !");
                break;

            case CodeConst.USER_25007_DUPLICATE_LOGIN:
                UIUtils.showToast(mContext, "用户已经登录");
                break;
            case CodeConst.USER_25013_USER_WRITTEN_OFF:
                UIUtils.showToast(mContext, "用户已经注销");
                break;
            case CodeConst.USER_25012_USER_FORBIDDEN:
                UIUtils.showToast(mContext, "用户被禁用");
                break;
            // Same lockout text that the 25008 case shows when the remaining count is zero.
            case CodeConst.USER_25014_PASS_CONTINUOUS_ERRO:
                UIUtils.showToast(mContext, "密码五次输入错误，请等待十五分钟后再试");
                break;
            //发送短信验证码返回码
            case CodeConst.SMS_60000_SEND_FAILED:
                UIUtils.showToast(mContext, "发送短信验证码失败");
                break;
            case CodeConst.SMS_60001_SED_FREQUENTLY:
                UIUtils.showToast(mContext, "发送验证码过于频繁，发送失败");
                break;
            case CodeConst.SMS_60002_PHONE_FORMAT_ERROR:
                UIUtils.showToast(mContext, "手机号格式不正确，发送失败");
                break;
            //验证短信验证码返回码
            case CodeConst.SMS_60003_CHECKVERIFYCODE_FAILED:
                UIUtils.showToast(mContext, "验证验证码失败");
                break;
            case CodeConst.SMS_60004_VERIFYCODE_NONE:
                UIUtils.showToast(mContext, "验证码不存在，验证失败");
                break;
            case CodeConst.SMS_60005_CHECKVERIFYCODE_TIMEOUT:
                UIUtils.showToast(mContext, "验证码超出有效期，验证失败");
                break;
            case CodeConst.SMS_60006_VERIFYCODE_DIFFERENT:
                UIUtils.showToast(mContext, "验证码不一致，验证失败");
                break;
            case CodeConst.SMS_60007_THEPHONE_REGISTERED:
                UIUtils.showToast(mContext, "手机号码已被使用");
                break;
            case CodeConst.SMS_60008_THEPHONE_UNDEFINE:
                UIUtils.showToast(mContext, "手机号码不存在");
                break;
            // 都是volley返回码
            case RequestConfig.VOLLEY_ERROR:
                if (obj instanceof VolleyError) {
                    UIUtils.showToast(mContext, VolleyErrorHelper.getMessage((VolleyError) obj, mContext));
                }
                break;
            // Fixed no-network message that ignores the error's content, though a payload that is
            // not a VolleyError still shows nothing.
            case RequestConfig.VOLLEY_NOT_NET:
                if (obj instanceof VolleyError) {
                    UIUtils.showToast(mContext, "网络连接失败，请检查网络设置");
                }
                break;

        }
    }
}
