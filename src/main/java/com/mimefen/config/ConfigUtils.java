/*
 * Stores one Config as a JSON string under the key config in the private Connection preferences
 * and reads it back. Saves use apply, which updates the in-memory preferences at once and writes
 * to disk in the background.
 */
package com.mimefen.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {

	private static final String PREFERENCE_NAME= "Connection";

	public static void saveConfig(Context ctx,  Config cfg) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor et = pref.edit();
		et.putString("config", cfg.toJson().toString());
		et.apply();
	}

    public static void saveConfig(Context ctx, String config) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor et = pref.edit();
		et.putString("config", config);
		et.apply();
	}
	
	/**
	 * Blanks only userName and userToken, keeping server and credential fields, and returns null
	 * when nothing is stored.
	 */
	public static Config removeUserSession(Context ctx) {
		Config cfg = getConfig(ctx);
		if (cfg == null) {
			return null;
		}
		cfg.setUserName("").setUserToken("");
		saveConfig(ctx,  cfg);
		return cfg;
	}

    /**
     * Requires a stored Config with non-empty userName and userToken; this differs from
     * Config.isValid, which ignores userName and also checks port, domain, userId and passKey.
     */
    public static boolean hasValidConfig(Context ctx) {
        Config cfg = getConfig(ctx);
        if ((cfg == null) || TextUtils.isEmpty(cfg.getUserName())
          ||TextUtils.isEmpty(cfg.getUserToken()))
        {
        	return false;
        }
        else
        	return true;
    }

	/**
	 * Returns null when the key is absent or empty or the stored text is not valid JSON.
	 */
	public static Config getConfig(Context ctx) {
		SharedPreferences pref = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		try {
			String cfgJsonStr = pref.getString("config", "");
            if (!TextUtils.isEmpty(cfgJsonStr)) {
                JSONObject obj = new JSONObject(cfgJsonStr);
                return new Config(obj);
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

    public static String userName(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        try {
            String cfgJsonStr = pref.getString("config", "");
            // With no stored config the empty string fails to parse, so the JSONException path
            // returns the empty string.
            JSONObject obj = new JSONObject(cfgJsonStr);
            return new Config(obj).getUserName();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String userToken(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        try {
            String cfgJsonStr = pref.getString("config", "");
            // Same fallback as userName: an empty or unparsable stored value yields the empty
            // string.
            JSONObject obj = new JSONObject(cfgJsonStr);
            return new Config(obj).getUserToken();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
