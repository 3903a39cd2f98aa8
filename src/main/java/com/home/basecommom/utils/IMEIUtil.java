/*
 * Reads device identifiers: a cached Android ID, the legacy device id, and per-slot IMEI or MEID
 * values from TelephonyManager. Each phone lookup first tries the public API, then a reflective
 * call, and before Android O a system property read through SystemProperties. Every telephony path
 * swallows all exceptions and yields an empty string, and the public slot lookups return "" at
 * once when READ_PHONE_STATE is not granted. getIMEI2 builds on getImeiOrMeid, which in turn falls
 * back to getDeviceId(context, slotId).
 */
package com.home.basecommom.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.BaseApplication;

import java.lang.reflect.Method;
import java.util.UUID;

public class IMEIUtil {
	/**
	 * Cache for getAndroidId; it stays empty until a lookup returns a non-empty value, so a null
	 * or empty result is queried again on the next call.
	 */
	private static String android_id = "";

	/**
	 * 获取Android Id
	 */
	@SuppressLint("HardwareIds")
	public static String getAndroidId() {
		if (TextUtils.isEmpty(android_id)) {
			android_id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		}

		return android_id;
	}

	//没权限直接返回"”
	//如果系统api为空则尝试反射获得
	public static String getDeviceId(Context context) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return "";
		}
		// The no-argument system call runs first; reflection runs only when it yields null or "",
		// which also covers a SecurityException swallowed inside it.
		String deviceId = getDeviceIdFromSystemApi(context);
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getDeviceIdByReflect(context);
		}
		return deviceId;
	}

	public static String getDeviceIdByReflect(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			// getDefaultSim is looked up on TelephonyManager itself and its result is passed
			// straight to getDeviceId(int) as the slot; if either lookup fails or the result is
			// null, the catch turns it into "".
			Method getDefault = TelephonyManager.class.getDeclaredMethod("getDefaultSim");
			Object obj = getDefault.invoke(tm);
			Method method = TelephonyManager.class.getDeclaredMethod("getDeviceId", Integer.TYPE);
			Object result = method.invoke(tm, obj);
			return result.toString();
		} catch (Throwable e) {
		}
		return "";
	}

	public static String getDeviceIdFromSystemApi(Context context, int slotId) {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				// 0 means sim 1; 1 means sim 2
				deviceId = tm.getDeviceId(slotId);
			}
		} catch (Throwable e) {
		}
		return deviceId;
	}

	/**
	 * IMEI 卡1 and 卡2
	 *
	 * @param context
	 */

	public static String getIMEI1(Context context) {
		return getImeiOrMeid(context, 0);
	}


	public static String getIMEI2(Context context) {
		// Slot 0 is read first; with no value there the method gives "" without probing slot 1.
		String imei1 = getIMEI1(context);
		if (TextUtils.isEmpty(imei1)) {
			return "";
		}
		String deviceId0= getImeiOrMeid(context, 0);
		String deviceId1= getImeiOrMeid(context, 1);
		// Slot 1 wins if it differs from the slot-0 value, e.g. slot 0 "A" and slot 1 "B" give
		// "B"; when both read "A", deviceId0 also equals imei1 and the result is "". Before
		// Android O the property read ignores slotId, so both slots often return the same value.
		if (!TextUtils.equals(deviceId1, imei1)) {
			return deviceId1;
		}
		return TextUtils.equals(deviceId0, imei1) ? "" : deviceId0;
	}

	public static String getImeiOnly(Context context, int slotId) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return "";
		}
		String imei = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				// From Android O on, getImei(int) is called through reflection for the given slot;
				// before O one global property is read, whatever slotId is.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Method method = tm.getClass().getMethod("getImei", int.class);
					imei = (String) method.invoke(tm, slotId);
				} else {
					//getBySystemProperties
					imei = getSystemPropertyByReflect("ril.gsm.imei");
				}
			}
		} catch (Exception e) {
		}

		if (TextUtils.isEmpty(imei)) {
			String deviceId= getDeviceId(context, slotId);
			// A device id counts as an IMEI only with at least 15 characters, so a 14-character
			// MEID is rejected and "" is returned.
			if (!TextUtils.isEmpty(deviceId) && deviceId.length()>=15) {
				imei = deviceId;
			}
		}
		return imei;
	}

	public static String getImeiOrMeid(Context context, int slotId) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return "";
		}
		String imei = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Method method = tm.getClass().getMethod("getImei", int.class);
					imei = (String) method.invoke(tm, slotId);
				} else {
					//getBySystemProperties
					imei = getSystemPropertyByReflect("ril.gsm.imei");
				}
			}
		} catch (Exception e) {
		}
		// Unlike getImeiOnly, any non-empty device id is accepted here, so the result may be an
		// IMEI or an MEID.
		return TextUtils.isEmpty(imei) ? getDeviceId(context, slotId) : imei;
	}

	public static String getMeidOnly(Context context, int slotId) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return "";
		}
		String meid = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Method method = tm.getClass().getMethod("getMeid", int.class);
					meid = (String) method.invoke(tm, slotId);
				} else {
					//getBySystemProperties
					meid = getSystemPropertyByReflect("ril.cdma.meid");
				}
			}
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(meid)) {
			String imei= getDeviceId(context, slotId);
			// getDeviceId(context, slotId) never returns null (a null from the system call falls
			// through to reflection, whose null toString is caught), so length() is safe; only a
			// 14-character id is taken as an MEID.
			if (imei.length() == 14) {
				meid = imei;
			}
		}
		return meid;
	}

	private static String getSystemPropertyByReflect(String key) {
		String value = "";
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method m = c.getMethod("get", String.class, String.class);
			// SystemProperties.get is static, so the receiver passed to invoke is ignored; the
			// second argument is the value returned for an unset key.
			value = (String)m.invoke(c, key, "");
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * 获取随机数id
	 */
	public static String getUUId() {
		// Builds a fresh random UUID on every call and stores nothing, so two calls never give a
		// stable id.
		return UUID.randomUUID().toString();
	}

	public static String getDeviceIdFromSystemApi(Context context) {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				deviceId = tm.getDeviceId();
			}
		} catch (Throwable e) {
		}
		return deviceId;
	}

	public static String getDeviceId(Context context, int slotId) {
		// 先尝试系统获取
		String deviceId = getDeviceIdFromSystemApi(context, slotId);
		// Same order as the one-argument getDeviceId, but slot-aware and with no permission check
		// of its own; the callers in this class check it first.
		if (TextUtils.isEmpty(deviceId)) {
			// 为空则尝试反射获取
			deviceId = getDeviceIdByReflect(context, slotId);
		}
		return deviceId;
	}

	public static String getDeviceIdByReflect(Context context, int slotId) {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			Method method = tm.getClass().getMethod("getDeviceId", Integer.TYPE);
			// A null from the reflected call throws on toString and is caught, so this method
			// yields "" rather than null.
			deviceId = method.invoke(tm, slotId).toString();
		} catch (Throwable e) {
		}
		return deviceId;
	}
}
