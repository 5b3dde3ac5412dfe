/*
 * Keeps the login state (authorization, sns type, push token, dDay, first-work-register) and the
 * sign-up form values as strings in the default shared preferences. Each setter writes through
 * commit, so the value is stored before it returns, and each getter reads the preferences again on
 * every call. The singleton keeps only a context, so getInstance must be given one before any read
 * or write. initCreateAccountPref clears the whole form group in a single edit.
 */
package com.valvolin.fam.register.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Singleton over the default shared preferences. Every value is a String, and every getter
 * returns "" when nothing is saved.
 */
public class Preferences {

    public static final String TAG = Preferences.class.getCanonicalName();

    /**
     * These key strings are the stored names. Renaming one leaves values saved under the old name
     * unread, and the getter returns "" for them.
     */
    private static final String KEY_AUTHORIZATION = "authorization";
    private static final String KEY_SNS_TYPE = "snsType";
    private static final String KEY_REG_ID = "regId";
    private static final String KEY_DDAY = "dDay";
    private static final String KEY_FIRST_WORK_REGISTER = "firstWorkRegister";

    // Sign-up values, reset by initCreateAccountPref
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWD = "passwd";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_BIRTH_DAY = "birthDay";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_COUNTRY_CODE = "countryCode";
    private static final String KEY_CITY = "city";
    private static final String KEY_LANG = "lang";
    private static final String KEY_LANG_CODE = "langCode";
    private static final String KEY_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_PHOTO_URL = "photoUrl";

    /**
     * The one shared instance; it holds nothing but the context below.
     */
    private static Preferences preferences;
    private Context ctx;

    /**
     * Lazily created singleton that keeps the latest caller's application context.
     */
    public static Preferences getInstance(Context context) {
        if (preferences == null) {
            preferences = new Preferences();
        }
        // This runs on every call, not only the first, so the instance always reads through the
        // context passed most recently, always taken as an application context.
        preferences.ctx = context.getApplicationContext();
        return preferences;
    }

    /**
     * The preferences are fetched on each access rather than kept, so nothing here depends on
     * which ctx was current earlier.
     */
    private SharedPreferences getPref() {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    private String getValue(String key) {
        // A key that was never saved, or was removed by initCreateAccountPref, reads as "". Saving
        // null through putString counts as removing the key, so it also reads as "".
        return getPref().getString(key, "");
    }

    private void saveValue(String key, String value) {
        // commit writes before returning and so blocks the calling thread; its boolean result is
        // not checked.
        getPref().edit().putString(key, value).commit();
    }

    /**
     * Resets the sign-up values. The authorization, sns type and reg id are kept.
     */
    public void initCreateAccountPref() {
        Log.d(TAG, "[initCreateAccountPref]");
        // All removals go into one edit and one commit, so the form group is cleared together.
        // KEY_DDAY and KEY_FIRST_WORK_REGISTER are not in the list either, so they survive as
        // well.
        getPref().edit()
                .remove(KEY_EMAIL)
                .remove(KEY_PASSWD)
                .remove(KEY_FIRST_NAME)
                .remove(KEY_LAST_NAME)
                .remove(KEY_BIRTH_DAY)
                .remove(KEY_GENDER)
                .remove(KEY_COUNTRY)
                .remove(KEY_COUNTRY_CODE)
                .remove(KEY_CITY)
                .remove(KEY_LANG)
                .remove(KEY_LANG_CODE)
                .remove(KEY_PHONE_NUMBER)
                .remove(KEY_PHOTO_URL)
                .commit();
    }

    public void saveAuthorization(String authorization) {
        saveValue(KEY_AUTHORIZATION, authorization);
    }

    public String getAuthorization() {
        return getValue(KEY_AUTHORIZATION);
    }

    public void saveSnsType(String snsType) {
        saveValue(KEY_SNS_TYPE, snsType);
    }

    public String getSnsType() {
        return getValue(KEY_SNS_TYPE);
    }

    // Push registration token
    public void saveRegId(String regId) {
        saveValue(KEY_REG_ID, regId);
    }

    public String getRegId() {
        return getValue(KEY_REG_ID);
    }

    public void saveDDay(String dDay) {
        saveValue(KEY_DDAY, dDay);
    }

    /**
     * The name is spelled differently from saveDDay, but it reads the same KEY_DDAY.
     */
    public String getDday() {
        return getValue(KEY_DDAY);
    }

    public void saveFirstWorkRegister(String firstWorkRegister) {
        saveValue(KEY_FIRST_WORK_REGISTER, firstWorkRegister);
    }

    public String getFirstWorkRegister() {
        return getValue(KEY_FIRST_WORK_REGISTER);
    }

    public void saveEmail(String email) {
        saveValue(KEY_EMAIL, email);
    }

    public String getEmail() {
        return getValue(KEY_EMAIL);
    }

    public void savePasswd(String passwd) {
        saveValue(KEY_PASSWD, passwd);
    }

    public String getPasswd() {
        return getValue(KEY_PASSWD);
    }

    public void saveFirstName(String firstName) {
        saveValue(KEY_FIRST_NAME, firstName);
    }

    public String getFirstName() {
        return getValue(KEY_FIRST_NAME);
    }

    public void saveLastName(String lastName) {
        saveValue(KEY_LAST_NAME, lastName);
    }

    public String getLastName() {
        return getValue(KEY_LAST_NAME);
    }

    public void saveBirthDay(String birthDay) {
        saveValue(KEY_BIRTH_DAY, birthDay);
    }

    public String getBirthDay() {
        return getValue(KEY_BIRTH_DAY);
    }

    // "female", "male" or "another"
    public void saveGender(String gender) {
        saveValue(KEY_GENDER, gender);
    }

    public String getGender() {
        return getValue(KEY_GENDER);
    }

    public void saveCountry(String country) {
        saveValue(KEY_COUNTRY, country);
    }

    public String getCountry() {
        return getValue(KEY_COUNTRY);
    }

    public void saveCountryCode(String countryCode) {
        saveValue(KEY_COUNTRY_CODE, countryCode);
    }

    public String getCountryCode() {
        return getValue(KEY_COUNTRY_CODE);
    }

    public void saveCity(String city) {
        saveValue(KEY_CITY, city);
    }

    public String getCity() {
        return getValue(KEY_CITY);
    }

    public void saveLang(String lang) {
        saveValue(KEY_LANG, lang);
    }

    public String getLang() {
        return getValue(KEY_LANG);
    }

    public void saveLangCode(String langCode) {
        saveValue(KEY_LANG_CODE, langCode);
    }

    public String getLangCode() {
        return getValue(KEY_LANG_CODE);
    }

    public void savePhoneNumber(String phoneNumber) {
        saveValue(KEY_PHONE_NUMBER, phoneNumber);
    }

    public String getPhoneNumber() {
        return getValue(KEY_PHONE_NUMBER);
    }

    public void savePhotoUrl(String photoUrl) {
        saveValue(KEY_PHOTO_URL, photoUrl);
    }

    public String getPhotoUrl() {
        return getValue(KEY_PHOTO_URL);
    }
}
