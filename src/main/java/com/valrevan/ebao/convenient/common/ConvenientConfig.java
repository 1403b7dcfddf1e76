/*
 * Shared integer codes; the LOAD_ and GROUP_ sets reuse 0xF001 to 0xF003, so a code's meaning
 * depends on which set the caller expects.
 */
package com.valrevan.ebao.convenient.common;

public class ConvenientConfig {
	public static final  int LOAD_PAY_FORM = 0xF001;
	public static final  int LOAD_COST_FORM = 0xF002; 
	public static final  int LOAD_TREATMENG_TYPE = 0xF003;
	public static final  int GROUP_SIDE_MECHANISM  = 0xF001;
	public static final  int GROUP_TREASURY  = 0xF002;
	public static final  int GROUP_DIRECTORY_LOOKUP  = 0xF003;
	
}
