package app.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import are.teacher.lovemail.App;

/**
 * Small string store in the app's SharedPreferences (the login token lives here as "token").
 */
public class TokenStore {

    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("token_store", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
