/*
 * Stores itself statically at startup and acts as the process-wide holder of the session cookie,
 * the greenDAO session and the image loader setup. The database session is opened lazily on first
 * request.
 */
package com.valrevan.ebao.application;

import android.app.Application;
import android.content.Context;

import cn.valrevan.app.sql.greendao.DaoMaster;
import cn.valrevan.app.sql.greendao.DaoSession;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valrevan.ebao.downloader.SessionImageDownloader;

import java.io.File;

/**
 * 应用入口：保存全局实例和会话cookie
 */
public class AndroidApplication extends Application {

	private static AndroidApplication mInstance;

	/** 服务端会话cookie，登录和初始化时保存，每个请求带上 */
	private static String mCookie;

	/** 本地数据库文件名 */
	private static final String DB_NAME = "ebao.db";

	private static DaoSession mDaoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so singletons built later, such as the request queue and
		// location client, can reach the application through getInstance.
		mInstance = this;
		initImageLoader(this);
	}

	public static AndroidApplication getInstance() {
		return mInstance;
	}

	public static String getCookie() {
		return mCookie;
	}

	public static void setCookie(String cookie) {
		mCookie = cookie;
	}

	/**
	 * 数据库会话，第一次调用时打开（建表）
	 */
	public static DaoSession getDaoSession(Context context) {
		if (mDaoSession == null) {
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
			// getWritableDatabase creates the file and runs onCreate on first use, so the tables
			// exist before the session is built.
			mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
		}
		return mDaoSession;
	}

	/**
	 * 缓存目录（图片缓存也在这里），设置里计算大小和清除
	 */
	public String getCacheDirPath() {
		return getCacheDir().getAbsolutePath();
	}

	/**
	 * 图片加载：下载时带上会话cookie，缓存到缓存目录
	 */
	public ImageLoader initImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// ImageLoader is a library-wide singleton, so a repeat call returns it as already
		// configured instead of initializing it again.
		if (!imageLoader.isInited()) {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
					.imageDownloader(new SessionImageDownloader(context.getApplicationContext()))
					.diskCache(new UnlimitedDiskCache(new File(getCacheDirPath())))
					.build();
			imageLoader.init(config);
		}
		return imageLoader;
	}
}
