package com.valrevan.ebao.util.logger;

/** Enumeration object, log level. */
public enum LogLevel {

  /**
   * Full logcat.
   */
  FULL,

  /**
   * No log.
   */
  NONE
}
