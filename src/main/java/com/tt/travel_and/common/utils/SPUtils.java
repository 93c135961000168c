/*
 * Reads and writes typed values in the private preferences file "config", through either a given
 * Context or the application instance. Every key except those of putAllString and getAllString has
 * MyApplication.prefsKeySuffix appended, so a value stored one way is not found the other way.
 * Each write uses commit, which saves to disk before returning, so callers block on the write.
 */
package com.tt.travel_and.common.utils;

import android.content.Context;

import com.tt.travel_and.base.MyApplication;

public class SPUtils {
	/**
	 * Every method uses this same file name, so the Context overloads reach the same file as the
	 * application ones.
	 */
	private static String prefsName = "config";

	public static void putBoolean(Context mContext, String key, boolean value){
		// With a suffix S, the key "isFirst" is stored as "isFirstS", and reading it back needs
		// the same suffix.
		mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key + MyApplication.prefsKeySuffix,value).commit();
	}

	public static void putBoolean(String key, boolean value){
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key + MyApplication.prefsKeySuffix,value).commit();
	}

	public static boolean getBoolean(Context mContext, String key, boolean defValue){
		// SharedPreferences throws ClassCastException if the key holds a value of another type,
		// for example a string read through getBoolean.
		return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key + MyApplication.prefsKeySuffix,defValue);
	}

	public static boolean getBoolean(String key, boolean defValue){
		return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key + MyApplication.prefsKeySuffix,defValue);
	}

	public static void putString(Context mContext, String key, String value){
		mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key + MyApplication.prefsKeySuffix,value).commit();
	}

	public static void putString(String key, String value){
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key + MyApplication.prefsKeySuffix,value).commit();
	}

	public static String getString(Context mContext, String key, String defValue){
		return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key + MyApplication.prefsKeySuffix,defValue);
	}

	public static String getString(String key, String defValue){
		// HttpManager reads "userUuid" through this method with default "", so a missing entry
		// gives the empty string.
		return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key + MyApplication.prefsKeySuffix,defValue);
	}

	public static void putInt(Context mContext, String key, int value){
		mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key + MyApplication.prefsKeySuffix,value).commit();
	}

	public static void putInt(String key, int value){
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key + MyApplication.prefsKeySuffix,value).commit();
	}

	public static int getInt(Context mContext, String key, int defValue){
		return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key + MyApplication.prefsKeySuffix,defValue);
	}

	public static int getInt(String key, int defValue){
		return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key + MyApplication.prefsKeySuffix,defValue);
	}

	public static void putFloat(Context context, String key, float value){
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putFloat(key + MyApplication.prefsKeySuffix, value).commit();
	}

	public static void putFloat(String key, float value){
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putFloat(key + MyApplication.prefsKeySuffix, value).commit();
	}

	public static float getFloat(Context context, String key, float defValue){
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getFloat(key + MyApplication.prefsKeySuffix, defValue);
	}

	public static float getFloat(String key, float defValue){
		return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getFloat(key + MyApplication.prefsKeySuffix, defValue);
	}

	/**
	 * Removes the suffixed key whatever type its value has.
	 */
	public static void removeString(Context mContext, String key){
		mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(key + MyApplication.prefsKeySuffix).commit();
	}

	public static void removeString(String key){
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(key + MyApplication.prefsKeySuffix).commit();
	}

	public static void clear(){
		// Clears the whole file, including unsuffixed keys and keys stored under any other suffix.
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().commit();
	}
	/*---------------------------不加特殊字符-----------------*/
	public static void putAllString(String key, String value){
		// Stores under the bare key, which only getAllString reads back.
		MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key,value).commit();
	}

	public static String getAllString(String key, String defValue){
		return MyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key,defValue);
	}

}
