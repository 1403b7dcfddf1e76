/*
 * Image downloader for Universal Image Loader that lets the base class open each HTTP connection
 * and then adds the cookie held by AndroidApplication, so image requests go out with that session.
 */
package com.valrevan.ebao.downloader;

import android.content.Context;

import com.valrevan.ebao.application.AndroidApplication;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class SessionImageDownloader extends BaseImageDownloader {

  /**
   * @param context
   *          Application context
   */
  public SessionImageDownloader(Context context) {
    super(context);
  }

  @Override
  protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
    // The cookie is read on every connection, so a cookie set after login applies to later
    // downloads.
    HttpURLConnection conn = super.createConnection(url, extra);
    conn.setRequestProperty("Cookie", AndroidApplication.getCookie()); // 手动设置会话Cookie
    return conn;
  }
}
