/*
 * Process-wide wrapper around one private SharedPreferences file. It stores the login flag, token,
 * user profile fields, version strings, flags and the serialized province list. getInstance
 * creates the single instance from the first Context it receives, and every later caller shares it
 * and its one Editor. Each setter puts one key and calls commit, which writes synchronously on the
 * calling thread. Getters return a default for each missing key: empty strings, 0, false, true for
 * two flags, and a fixed city name.
 */
package com.talrolio.owner.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrolio.owner.common.entity.ProvinceArea;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 标题:PrefUtils
 * 注释:参数管理类
 */
public class PrefUtils {

    /**
     * Values are looked up by these exact strings, so renaming the file name or any key makes
     * previously saved values unreadable.
     */
    public static final String SP_NAME = "country_goods_owner";
    public static final String IS_FIRST = "is_first";
    public static final String CITY = "city";
    public static final String TAG = "tag";
    public static final String ALIAS = "alias";
    public static final String TOKEN = "token";
    public static final String ADDRESS = "address";
    public static final String VERSION = "version";
    public static final String ADVBOX_DTVS = "advboxdtvs";
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_PHONE = "user_phone";
    public static final String IS_LOGIN = "is_login";
    public static final String ADDRESS_VERSION = "addressVersion";
    public static final String ISMSGSEND = "ismsgsend";
    public static final String VOICECODENUMBER = "voicecodenumber";
    public static final String ISTAKEPASSWD = "isTakePasswd";
    public static final String ISFIRSTTAKEMONEYRULE = "isFirstTakeMoneyRule";
    private SharedPreferences sp;
    /**
     * One editor serves every write. Each setter commits right after its put, so nothing stays
     * pending between calls.
     */
    private SharedPreferences.Editor editor;
    private static PrefUtils sInstance;
    public static final String SELFINVITECODE = "selfInviteCode";

    /**
     * The context is used only here and is not kept, so the instance holds only the preferences
     * and the editor.
     */
    private PrefUtils(Context mContext) {
        sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static PrefUtils getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (sInstance == null)
            sInstance = new PrefUtils(context);
        return sInstance;
    }

    public boolean isFirstTakeMoneyRule() {
        // Defaults to true, so the rule counts as first-time until false is stored.
        return sp.getBoolean(ISFIRSTTAKEMONEYRULE, true);
    }

    public void setIsFirstTakeMoneyRule(boolean isFirstTakeMoneyRule) {
        editor.putBoolean(ISFIRSTTAKEMONEYRULE, isFirstTakeMoneyRule);
        editor.commit();
    }

    public String getVersion() {
        // An empty string means no version has been stored.
        return sp.getString(VERSION, "");
    }

    public void setVersion(String version) {
        editor.putString(VERSION, version);
        editor.commit();
    }

    public int getAdvBoxDtvs() {
        // Returns 0 when never set.
        return sp.getInt(ADVBOX_DTVS, 0);
    }

    public void setAdvBoxDtvs(int AdvBoxDtvs) {
        editor.putInt(ADVBOX_DTVS, AdvBoxDtvs);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        editor.putString(USER_NAME, userName);
        editor.commit();
    }

    public String getUserAvatar() {
        return sp.getString(USER_AVATAR, "");
    }

    public void setUserAvatar(String userAvatar) {
        editor.putString(USER_AVATAR, userAvatar);
        editor.commit();
    }

    public String getAddressVersion() {
        return sp.getString(ADDRESS_VERSION, "");
    }

    public void setAddressVersion(String version) {
        editor.putString(ADDRESS_VERSION, version);
        editor.commit();
    }

    public boolean isMsgSend() {
        // Defaults to true until false is stored.
        return sp.getBoolean(ISMSGSEND, true);
    }

    public void setMsgSend(boolean isMsgSend) {
        editor.putBoolean(ISMSGSEND, isMsgSend);
        editor.commit();
    }

    public ArrayList<ProvinceArea> getAddress() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProvinceArea objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ProvinceArea>>() {
        }.getType();
        // When nothing is stored, the empty string makes Gson return null, so callers get null
        // rather than an empty list.
        return gson.fromJson(sp.getString(ADDRESS, ""), type);
    }

    public void setAddress(ArrayList<ProvinceArea> area) {
        Gson gson = new Gson();
        // A null list is stored as the text "null", which also reads back as null.
        String provinceArea = gson.toJson(area);
        editor.putString(ADDRESS, provinceArea);
        editor.commit();
    }

    public String getToken() {
        // Returns an empty string when absent; HeartbeatService treats an empty token as having
        // none and skips the report.
        return sp.getString(TOKEN, "");
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getAlias() {
        return sp.getString(ALIAS, "");
    }

    public void setAlias(String alias) {
        editor.putString(ALIAS, alias);
        editor.commit();
    }

    public String getTag() {
        return sp.getString(TAG, "");
    }

    public void setTag(String tag) {
        editor.putString(TAG, tag);
        editor.commit();
    }

    public String getCity() {
        // Returns a fixed default city when none has been stored.
        return sp.getString(CITY, "北京市");
    }

    public void setCity(String city) {
        editor.putString(CITY, city);
        editor.commit();
    }

    public boolean isFirst() {
        // Defaults to false, so this reads true only after setisFirst(true) has been saved.
        return sp.getBoolean(IS_FIRST, false);
    }

    public void setisFirst(boolean isFirst) {
        editor.putBoolean(IS_FIRST, isFirst);
        editor.commit();
    }

    public void setPhone(String phone) {
        editor.putString(USER_PHONE, phone);
        editor.commit();
    }

    public String getPhone() {
        return sp.getString(USER_PHONE, "");
    }

    public boolean isLogin() {
        // Returns false until setIsLogin(true) is stored; HeartbeatService checks it before every
        // report.
        return sp.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        editor.putBoolean(IS_LOGIN, isLogin);
        editor.commit();
    }

    public String getVoiceCodeNumber() {
        return sp.getString(VOICECODENUMBER, "");
    }

    public void setVoiceCodeNumber(String voiceCodeNumber) {
        editor.putString(VOICECODENUMBER, voiceCodeNumber);
        editor.commit();
    }

    public boolean isTakePasswd() {
        return sp.getBoolean(ISTAKEPASSWD, false);
    }

    public void setIsTakePasswd(boolean isTakePasswd) {
        editor.putBoolean(ISTAKEPASSWD, isTakePasswd);
        editor.commit();
    }


    /**
     * Removes every key in the file, including the token and the login flag, so all getters return
     * their defaults afterwards.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public String getSelfInviteCode() {
        return sp.getString(SELFINVITECODE, "");
    }

    public void setSelfInviteCode(String selfInviteCode) {
        editor.putString(SELFINVITECODE, selfInviteCode);
        editor.commit();
    }
}
