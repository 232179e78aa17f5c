/*
 * Keeps the date of the last content update as a TimeUtils date string in its own shared
 * preferences file. It compares that string with today's date string to tell whether an update
 * already ran today.
 */
package com.oblaro.goiptv.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblaro.goiptv.utils.TimeUtils;

public class ContentUpdaterModel {
    public static final String
            LAST_UPDATE_TIME_PREF = "LAST_UPDATE_TIME_PREF",
            LAST_UPDATE_TIME_EXTRA = "LAST_UPDATE_TIME_EXTRA";
    private String lastUpdateTime;

    public static boolean isCurrentDateEqualsToLasUpdateDate(Context context) {
        return getLastUpdateTime(context).equalsIgnoreCase(TimeUtils.getCurrentDateString());
    }

    public static String getLastUpdateTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LAST_UPDATE_TIME_PREF,
                Context.MODE_PRIVATE);
        // Until the first save, this returns the default empty string.
        return preferences.getString(LAST_UPDATE_TIME_EXTRA, "");
    }

    public static void saveLastUpdateTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(LAST_UPDATE_TIME_PREF,
                Context.MODE_PRIVATE).edit();

        editor.putString(LAST_UPDATE_TIME_EXTRA, TimeUtils.getCurrentDateString());
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
