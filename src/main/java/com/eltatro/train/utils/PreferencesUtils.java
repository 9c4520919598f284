/*
 * Reads and writes string, boolean and int values in one private SharedPreferences file named
 * "config". getSp opens it on first use and caches it in a static field that later calls reuse.
 * Each put writes through an editor with commit, which saves synchronously before returning. The
 * overloads without a default fall back to null, false and -1. In each method, a replacement found
 * through ASMUtils for this class key and the method's index handles the call instead of the body.
 */
package com.eltatro.train.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.miderel.patchdispatcher.ASMUtils;

/**
*
 * 配置文件保存
*
 */
public class PreferencesUtils {

	private static final String CONFIG = "config";

	/**
	 * Set once by getSp and shared by all methods; later getSp calls return it without using their
	 * Context.
	 */
	private static SharedPreferences mPreferences;

  	/**
  	 * 记录基本配置文件
  	 * 
  	 */
  	private static SharedPreferences getSp(Context context) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 1) != null) {
            return (SharedPreferences) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 1).accessFunc(1, new Object[]{context}, null);
        }
        // The first call's Context opens the file; MODE_PRIVATE limits it to this app.
        if (mPreferences == null)
  			mPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
  		return mPreferences;
  	}

  	public static void putString(Context context, String key, String value) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 2) != null) {
            ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 2).accessFunc(2, new Object[]{context, key, value}, null);
            return;
        }
        SharedPreferences.Editor editor = getSp(context).edit();
  		editor.putString(key, value);
  		// commit writes the value synchronously on the calling thread before the method returns.
  		editor.commit();
  	}

  	public static String getString(Context context, String key) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 3) != null) {
            return (String) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 3).accessFunc(3, new Object[]{context, key}, null);
        }
        return getString(context, key, null);
  	}
  	
  	public static String getString(Context context, String key, String defaultValue) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 4) != null) {
            return (String) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 4).accessFunc(4, new Object[]{context, key, defaultValue}, null);
        }
        return getSp(context).getString(key, defaultValue);
  	}

  	public static void putBoolean(Context context, String key, boolean value) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 5) != null) {
            // Boolean values cross the dispatcher boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 5).accessFunc(5, new Object[]{context, key, new Byte(value ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        SharedPreferences.Editor editor = getSp(context).edit();
  		editor.putBoolean(key, value);
  		editor.commit();
  	}

  	public static boolean getBoolean(Context context, String key) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 6) != null) {
            return (Boolean) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 6).accessFunc(6, new Object[]{context, key}, null);
        }
        // Missing keys read as false, so a stored false and an absent key read the same.
        return getBoolean(context, key, false);
  	}
  	
  	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 7) != null) {
            return (Boolean) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 7).accessFunc(7, new Object[]{context, key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, null);
        }
        return getSp(context).getBoolean(key, defaultValue);
  	}

  	public static void putInt(Context context, String key, int value) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 8) != null) {
            ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 8).accessFunc(8, new Object[]{context, key, new Integer(value)}, null);
            return;
        }
        SharedPreferences.Editor editor = getSp(context).edit();
  		editor.putInt(key, value);
  		editor.commit();
  	}

  	public static int getInt(Context context, String key) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 9) != null) {
            return (Integer) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 9).accessFunc(9, new Object[]{context, key}, null);
        }
        // With -1 as the default, a stored -1 and a missing key read the same.
        return getInt(context, key, -1);
  	}
 
  	public static int getInt(Context context, String key, int defaultValue) {
  	    if (ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 10) != null) {
            return (Integer) ASMUtils.getInterface("4ad0699c7c99f9b9463d3f1e380dc0fc", 10).accessFunc(10, new Object[]{context, key, new Integer(defaultValue)}, null);
        }
        return getSp(context).getInt(key, defaultValue);
  	}

}
