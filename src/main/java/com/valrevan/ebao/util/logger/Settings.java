/*
 * Mutable tag and level for the logger, defaulting to tag ebao and level FULL. The setters return
 * this so calls can be chained.
 */
package com.valrevan.ebao.util.logger;

/**
 * 日志设置：tag和输出级别
 */
public class Settings {

	private String tag = "ebao";
	private LogLevel logLevel = LogLevel.FULL;

	public String getTag() {
		return tag;
	}

	public Settings setTag(String tag) {
		this.tag = tag;
		return this;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public Settings setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
		return this;
	}
}
