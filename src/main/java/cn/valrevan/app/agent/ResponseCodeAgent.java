package cn.valrevan.app.agent;

import android.content.Context;

import cn.valrevan.app.volley.VolleyErrorHelper;

import com.android.volley.VolleyError;
import com.valrevan.ebao.util.UIUtils;
import com.valrevan.ebao123.common.dto.BaseDTO2;

public class ResponseCodeAgent {

    /**
     * Shows a toast for known error codes; "1000" and unknown codes show nothing. A null code
     * throws in the switch.
     */
    public static void handleCode(String code, Context mContext, Object obj) {
        switch (code) {
            case "1000":

                break;
            case "1070":
                UIUtils.showToast(mContext,"访问参数有误");
                break;
            case "25009":
                UIUtils.showToast(mContext, "用户名不存在");
                break;
            case "25006":
                UIUtils.showToast(mContext, "用户名为空");
                break;
            case "25008":
                // -1 means the remaining-attempts count was missing or unreadable, so the generic
                // message is shown.
                int times = -1;
                try {
                    // Assumes obj is a BaseDTO2 whose data is a number; a cast or parse failure is
                    // swallowed and leaves times at -1.
                    times = Integer.valueOf(((BaseDTO2) obj).getData());
                } catch (Exception e) {
                }
                // For example data "3" gives the toast with 3 remaining tries, and "0" gives the
                // lockout message.
                if (times > 0) {
                    UIUtils.showToast(mContext, "密码错误,还可输入" + times + "次");
                } else if (times == 0) {
                    UIUtils.showToast(mContext, "密码五次输入错误，请等待十五分钟后再试");
                } else {
                    UIUtils.showToast(mContext, "密码错误");
                }
                break;
            case "25022":
                UIUtils.showToast(mContext, "社保信息已被绑定注册");
                break;
            case "25001":
                UIUtils.showToast(mContext, "第三方信息验证不通过 !");
                break;

            case "25007":
                UIUtils.showToast(mContext, "用户已经登录");
                break;
            case "25013":
                UIUtils.showToast(mContext, "用户已经注销");
                break;
            case "25012":
                UIUtils.showToast(mContext, "用户被禁用");
                break;
            case "25014":
                UIUtils.showToast(mContext, "密码五次输入错误，请等待十五分钟后再试");
                break;
            //发送短信验证码返回码
            case "60000":
                UIUtils.showToast(mContext, "发送短信验证码失败");
                break;
            case "60001":
                UIUtils.showToast(mContext, "发送验证码过于频繁，发送失败");
                break;
            case "60002":
                UIUtils.showToast(mContext, "手机号格式不正确，发送失败");
                break;
            //验证短信验证码返回码
            case "60003":
                UIUtils.showToast(mContext, "验证验证码失败");
                break;
            case "60004":
                UIUtils.showToast(mContext, "验证码不存在，验证失败");
                break;
            case "60005":
                UIUtils.showToast(mContext, "验证码超出有效期，验证失败");
                break;
            case "60006":
                UIUtils.showToast(mContext, "验证码不一致，验证失败");
                break;
            case "60007":
                UIUtils.showToast(mContext, "手机号码已被使用");
                break;
            case "60008":
                UIUtils.showToast(mContext, "手机号码不存在");
                break;
            // 都是volley返回码
            case "volleyError":
                // Guards the cast, because these codes may come with a non-Volley object.
                if (obj instanceof VolleyError) {
                    UIUtils.showToast(mContext, VolleyErrorHelper.getMessage((VolleyError) obj, mContext));
                }
                break;
            case "volley_not_net":
                if (obj instanceof VolleyError) {
                    UIUtils.showToast(mContext, "网络连接失败，请检查网络设置");
                }
                break;

        }
    }
}
