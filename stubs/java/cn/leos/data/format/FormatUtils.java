package cn.leos.data.format;

/**
 * Stand-in for the outside formatting library: every DTO getter passes its raw value through
 * formatString, and the callers compare the result with equals/switch, so null reads as "".
 */
public class FormatUtils {

	public static String formatString(String value) {
		return value == null ? "" : value;
	}
}
