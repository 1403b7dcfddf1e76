package com.valrevan.ebao.standard.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//回调页面
public class WXEntryActivity extends WXCallbackActivity {

}
