/*
 * Wraps the app's private preferences file "jiancai": fixed key names, string and boolean reads
 * and writes, and string lists kept as JSON text through Gson. Writes use apply, so they reach
 * memory at once and disk later, and a read right after a write sees the new value. getInstance
 * builds a new wrapper on each call over the application context, which holds no activity.
 */
package com.telrinix.jiancai.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's saved settings and signed-in user, in one SharedPreferences file. A missing string
 * reads as "", a missing list as null. Lists are stored as JSON.
 */
public class SharedPreferencesUtil {
    /**
     * Every caller shares these key names; changing a value changes the stored key, so data saved
     * under the old name then reads as missing.
     */
    public static final String TOKEN = "token";
    public static final String USERID = "userId";
    public static final String NICKNAME = "nickname";
    public static final String MYPHOTO = "myPhoto";
    public static final String MYBIRTHDAY = "myBirthday";
    public static final String MYSEX = "mySex";
    public static final String PHONE = "phone";
    public static final String ISREALNAME = "isRealName";
    public static final String ISSUPPLIER = "isSupplier";
    public static final String SUPPLIER_ID = "supplierId";
    public static final String MEMBER_NO = "memberNo";
    public static final String SET_PAY_PASSWORD = "setPayPassword";
    public static final String SUPPLIER_FOLLOW_NUM = "supplierFollowNum";
    public static final String GOODS_FOLLOW_NUM = "goodsFollowNum";
    public static final String FOCUS_PEOPLE_NUM = "focusPeopleNum";
    public static final String FOCUS_CONTENT_NUM = "focusContentNum";
    public static final String NO_VIEW = "noView";
    public static final String ADDRESS = "address";
    public static final String ADDRESSID = "addressId";
    public static final String SUPER_MARKET_NAME = "superMarketName";
    public static final String YANG_QI_ZHI = "yangQiZhi";
    public static final String IF_FIRST = "ifFirst";
    public static final String HISTORY_LIST = "historyList";
    public static final String SHOP_HISTORY_LIST = "shopHistoryList";

    SharedPreferences preferences;

    SharedPreferencesUtil(Context context) {
        // MODE_PRIVATE keeps the file to this app. The file name must stay the same, or data saved
        // earlier can no longer be read.
        preferences = context.getSharedPreferences("jiancai", Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences object per file, so each call reads the same settings.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context.getApplicationContext());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setDataList(String key, List<String> list) {
        // Gson writes the list as a JSON array, for example ["a","b"]; a null list is stored as
        // the text null and reads back as null.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public List<String> getDataList(String key) {
        // The null default tells a never-saved key apart from an empty list, which is stored as []
        // and reads back as an empty list.
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps List<String> at runtime, so Gson builds strings;
        // text that is not a JSON string array throws JsonSyntaxException.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
