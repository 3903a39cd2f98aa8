/*
 * Wraps android.util.Log so every call is dropped unless the shared static flag isDebug is true;
 * the one-argument methods log under a fixed tag, the two-argument ones under the caller's tag.
 */
package com.home.basecommom.utils;

import android.util.Log;

/**
 * Log统一管理类
 *
 */
public class L {

	private L() {
		/* cannot be instantiated */
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * Public and mutable, so any code can switch all logging through this class on or off at
	 * runtime; it starts as true.
	 */
	public static boolean isDebug = true;// 是否需要打印log
	private static final String TAG = "smart_home";

	// 下面四个是默认tag的函数
	public static void d(String msg) {
		if (isDebug)
			Log.d(TAG, msg);
	}

	public static void e(String msg) {
		if (isDebug)
			Log.e(TAG, msg);
	}

	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, msg);
	}

	public static void v(String msg) {
		if (isDebug)
			Log.v(TAG, msg);
	}

	// 下面是传入自定义tag的函数
	public static void d(String tag, String msg) {
		if (isDebug)
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (isDebug)
			Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (isDebug)
			Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (isDebug)
			Log.v(tag, msg);
	}
}
