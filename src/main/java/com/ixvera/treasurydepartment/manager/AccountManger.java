/*
 * Reads and writes the logged-in account's fields in the "account" shared-preferences file, one
 * string key per field. The singleton holds no fields of its own, so every getter reads the
 * preferences afresh. BaseOkHttpClient reads the token from here for each request, and
 * PreferenceProvider reaches the same file through the package-private prefs() and key names.
 */
package com.ixvera.treasurydepartment.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.treasurydepartment.MyApplication;

/**
 * The logged-in account, kept in the app's preferences so that it survives a restart.
 */
public class AccountManger {

    /**
     * Package-private so PreferenceProvider in this package can use the same file and keys.
     */
    static final String PREFS = "account";
    static final String KEY_TOKEN = "token";
    static final String KEY_UID = "uid";

    private static AccountManger instance;

    /**
     * Lazy and synchronized so concurrent first calls get one instance. Since it keeps no fields,
     * two instances would still share the same data.
     */
    public static synchronized AccountManger getInstance() {
        if (instance == null) {
            instance = new AccountManger();
        }
        return instance;
    }

    /**
     * Requires MyApplication's context to be available already; each call asks that context for
     * the same file again.
     */
    static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key, String def) {
        return prefs().getString(key, def);
    }

    private void put(String key, String value) {
        // apply() writes to disk in the background, but a get right after the put already returns
        // the new value.
        prefs().edit().putString(key, value).apply();
    }

    public String getUserToken() {
        // Defaults to "", which BaseOkHttpClient treats as no token and sends no header for.
        return get(KEY_TOKEN, "");
    }

    public void setUserToken(String token) {
        put(KEY_TOKEN, token);
    }

    public void setUserId(String id) {
        put(KEY_UID, id);
    }

    public String getUserType() {
        return get("utype", "");
    }

    public void setUserType(String type) {
        put("utype", type);
    }

    public void setUserPhone(String phone) {
        put("phone", phone);
    }

    public void setUserName(String name) {
        put("name", name);
    }

    public void setUserAdv(String avatar) {
        put("avatar", avatar);
    }

    public void setImUserId(String id) {
        put("im_uid", id);
    }

    public void setImUserSig(String sig) {
        put("im_sig", sig);
    }

    public String getIfFillInfo() {
        // Defaults to "0" when nothing has been stored yet.
        return get("fill_info", "0");
    }

    public void setIfFillInfo(String fill) {
        put("fill_info", fill);
    }

    public void setRealNameStatus(String status) {
        put("real_name_status", status);
    }

    public String getRefuse() {
        return get("refuse", "");
    }

    public void setRefuse(String refuse) {
        put("refuse", refuse);
    }

    public String getLat() {
        // Unlike most getters here, lat and lnt default to null, so callers get null until a
        // position has been stored.
        return get("lat", null);
    }

    public void setLat(String lat) {
        put("lat", lat);
    }

    public String getLnt() {
        return get("lnt", null);
    }

    public void setLnt(String lnt) {
        put("lnt", lnt);
    }

    public void setVipStatus(String status) {
        put("vip_status", status);
    }
}
