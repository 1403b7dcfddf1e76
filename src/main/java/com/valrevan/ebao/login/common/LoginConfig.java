/*
 * Shared constants for login, registration and personal-centre flows. The integer jump types 0x1
 * to 0x9 tell a target screen why it was opened, and the string keys name Intent extras. A caller
 * puts a jump type under Extra_source, as AccountManagementActivity does with PERSIONAL_MODIFY_PWD
 * (5).
 */
package com.valrevan.ebao.login.common;

/**
 * 登录，注册等共用的常量
 */
public class LoginConfig {

    //跳转类型常量
    public final static int LOGIN = 0x1;        //登录
    public final static int REGISTER = 0x2;     //注册
    public final static int LOGIN_FORGET_PWD = 0x3; //登录忘记密码
    public final static int PERSIONAL_FORGET_PWD = 0x4; //个人中心忘记密码
    public final static int PERSIONAL_MODIFY_PWD = 0x5; //个人中心修改密码
    public final static int PERSIONAL_CHANGE_PHONE = 0x6;   //个人中心修改手机号
    public final static int PERSIONAL_BIND_PHONE = 0x7; //个人中心绑定手机号
    public final static int PERSIONAL_CHANGE_SICARDID = 0x8;    //个人中心修改社保卡号
    public final static int PERSIONAL_LOST_SICARDID = 0x9;  //个人中心社保卡挂失

    //传递参数常量
    public final static String Extra_third_tip = "com.ebao.net.Login.TIP";
    public final static String EXTRA_OBJ = "com.ebao.net.Login.EXTRA_OBJ";

    //传递类型常量
    public final static String Extra_source = "com.valrevan.ebao.Extra";

}
