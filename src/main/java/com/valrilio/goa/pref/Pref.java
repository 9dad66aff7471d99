/*
 * Wraps the private preferences file named "pref"; getInstance builds a new wrapper on every call
 * over that same file.
 */
package com.valrilio.goa.pref;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences. */
public class Pref {
    private final SharedPreferences preferences;

    private Pref(Context context) {
        // The tests seed the token by writing to this same file name.
        preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static Pref getInstance(Context context) {
        return new Pref(context);
    }

    /** The login token, or null when nobody has logged in. */
    public String getToken() {
        return preferences.getString("token", null);
    }
}
