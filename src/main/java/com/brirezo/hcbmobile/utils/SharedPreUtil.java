/*
 * Reads and writes single values in one SharedPreferences file, choosing the typed getter or
 * setter from the runtime class of the value or default. The Context constructor uses the default
 * file name. The String constructor uses the given file name with the application instance as
 * context. Writes, removals and clears use commit, so they finish before the method returns.
 */
package com.brirezo.hcbmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirezo.hcbmobile.netsdk.NetSDKApplication;

public class SharedPreUtil {

    private String FILE_NAME = "hcbapplication_share_date";
    private Context context;

    public SharedPreUtil(Context context) {
        this.context = context;
    }

    public SharedPreUtil(String shared_file_name) {
        FILE_NAME = shared_file_name;
        context = NetSDKApplication.getInstance();
    }

    /**
     * Only String, Integer, Boolean, Float and Long values are written; any other type commits an
     * empty edit.
     */
    public void setParam(String key, Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

    /**
     * The default's type picks the getter, so it must match the stored type: for example,
     * getParam(key, "") for a String. A stored value of another type throws ClassCastException. An
     * unsupported default type returns null.
     */
    public Object getParam(String key, Object defvalue) {
        String type = defvalue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defvalue);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defvalue);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defvalue);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defvalue);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defvalue);
        }
        return null;
    }

    public void remove(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

}
