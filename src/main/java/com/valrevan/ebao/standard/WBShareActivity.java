/*
 * Empty subclass; all behaviour comes from Umeng's Weibo share callback activity.
 */
package com.valrevan.ebao.standard;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{

}
