package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): the base of the WeChat callback
 * screen, a plain Activity (no platform ever calls back).
 */
public class WXCallbackActivity extends Activity {
}
