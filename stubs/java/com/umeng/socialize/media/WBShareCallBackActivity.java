package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK (no registry serves it): the base of the Weibo share callback
 * screen, a plain Activity (no platform ever calls back).
 */
public class WBShareCallBackActivity extends Activity {
}
