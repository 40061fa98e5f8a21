/*
 * Keeps string values in SharedPreferences: one main file and one for a device id, each opened by
 * name on every call. Values go in through setSharedPrefer or setSharedPrefer_deviceid and come
 * back through the matching getter. getStringPreferences also reads the main file, but through a
 * handle cached in a static field, and returns null rather than "0" for a missing key.
 */
package com.telrara.CommonUtilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtility {
    public static final String PREF_FILE_NAME = "UT_TACO_SHAREDPREFERENCE";
    public static final String PREF_FILE_NAME_deviceid = "UT_TACO_Device_ID_SHAREDPREFERENCE";
    public static final String PREF_FILE_NAME_Patient_id = "UT_TACO_Patient_id";
    public static final String remember_me = "remember_me";
    public static final String userid = "userid";
    public static final String userdetail = "userdetail";
    public static final String user = "user";
    public static final String email = "email";
    public static final String password = "password";
    public static final String KEY_COMPANYKEY ="CompanyKey";
    public static final String KEY_USER_NAME = "userName";
    /**
     * KEY_PASS and password hold the same string, so both name one entry in the file.
     */
    public static final String KEY_PASS = "password";
    public static final String KEY_USERID = "UserId";
    public static final String KEY_EMPLOYEE_EMAIL = "KEY_EMPLOYEE_EMAIL";




    public static void setSharedPrefer(Context con,String key,String value){
        SharedPreferences pref=con.getSharedPreferences(PREF_FILE_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor edit=pref.edit();
        edit.putString(key, value);
        // commit saves synchronously on the calling thread, so the method returns only after the
        // write finishes.
        edit.commit();
    }
    public static String getSharedPrefer(Context con,String key){
        SharedPreferences pref=con.getSharedPreferences(PREF_FILE_NAME, Context.MODE_APPEND);
        // A missing key yields "0", not null, so a caller cannot tell a stored "0" from an absent
        // value.
        String value=pref.getString(key, "0");
        return value;
    }

    public static void setSharedPrefer_deviceid(Context con,String key,String value){
        SharedPreferences pref=con.getSharedPreferences(PREF_FILE_NAME_deviceid, Context.MODE_APPEND);
        SharedPreferences.Editor edit=pref.edit();
        edit.putString(key, value);
        edit.commit();
    }
    public static String getSharedPrefer_deviceid(Context con,String key){
        SharedPreferences pref=con.getSharedPreferences(PREF_FILE_NAME_deviceid, Context.MODE_APPEND);
        // Unlike getSharedPrefer, a missing device id comes back as the empty string.
        String value=pref.getString(key, "");
        return value;
    }




    /**
     * Filled lazily by getStringPreferences from whichever Context arrives first; later calls
     * reuse it and ignore their own Context.
     */
    public static SharedPreferences sPreference;



    public static String getStringPreferences(Context con,String key){
        String value=null;
        try{
            if(sPreference==null){
                sPreference=con.getSharedPreferences(
                        PREF_FILE_NAME, Context.MODE_PRIVATE);
            }

            // Any failure, such as a null Context on the first call, is printed and leaves the
            // result null.
            value=sPreference.getString(key, null);
        }catch(Exception e){
            e.printStackTrace();
        }
        return value;
    }
}
