package com.valrevan.ebao.util.logger;

/**
 * 打印输出接口，可拓展支持不同场景的打印输出
 */

public interface Printer {

  /**
   * init the main settings, chaining method
   *
   * @param tag The global tag.
   * @return Settings for Printer.
   */
  Settings init(final String tag);

  /**
   * Get the settings.
   *
   * @return Settings for Printer.
   */
  Settings getSettings();

  /**
   * Verbose log.
   *
   * @param message message to log.
   */
  void v(final String message, final Object... args);

  /**
   * Log with the log level of debug.
   *
   * @param message message to log, could use format placeholders.
   * @param args format args, argument will replace the format holder in message.
   */
  void d(final String message, final Object... args);

  /**
   * Log with the log level of information.
   *
   * @param message message to log.
   */
  void i(final String message, final Object... args);

  /**
   * Log with the log level of warning.
   *
   * @param message message to log.
   */
  void w(final String message, final Object... args);

  /**
   * Log with the log level of error.
   *
   * @param message message to log.
   */
  void e(final String message, final Object... args);

  /**
   * Log with the log level of error.
   *
   * @param throwable throwable.
   * @param message message to log.
   */
  void e(final Throwable throwable, final String message, final Object... args);

  /**
   * Log a "what a terrible failure" message.
   *
   * @param message message to log.
   */
  void wtf(final String message, final Object... args);

  /**
   * Formats the json content and print it.
   *
   * @param json json content.
   */
  void json(final String json);

  /**
   * Formats the xml content and print it.
   *
   * @param xml xml content.
   */
  void xml(final String xml);

  /**
   * Uses the given tag and method count.
   *
   * @param tag The tag.
   * @param methodCount sets the methods count.
   */
  Printer t(final String tag, final int methodCount);
}
