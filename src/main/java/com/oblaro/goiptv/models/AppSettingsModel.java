package com.oblaro.goiptv.models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Model class that saves and retrieves app settings using Android's {@link SharedPreferences}.
 */

public class AppSettingsModel {
    private static final String APP_SETTING_PREF = "APP_SETTING_PREF";
    private static final String LAYOUT_MANAGER_TYPE = "LAYOUT_MANAGER_TYPE";

    /**
     * These values are what gets stored, so renumbering them would change how layouts already
     * saved are read back.
     */
    public static final int LINEAR_LAYOUT = 0;
    public static final int GRID_LAYOUT = 1;

    /**
     * Saves type of {@link RecyclerView.LayoutManager} used to display content in
     * {@link com.oblaro.goiptv.base.PlaylistFragment}.
     *
     * @param context campable context.
     * @param layoutType layout type to save. Has to be one of {@link #LINEAR_LAYOUT}/
     * {@link #GRID_LAYOUT} integer constants.
     */
    public static void saveLayoutManagerType(Context context, int layoutType) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // see the new value at once.
        getEditor(context).putInt(LAYOUT_MANAGER_TYPE, layoutType).apply();
    }

    /**
     * Loads and returns type of {@link RecyclerView.LayoutManager} used to display content in
     * {@link com.oblaro.goiptv.base.PlaylistFragment}.
     *
     * @param context campable context.
     *
     * @return layout type. Will be one of {@link #LINEAR_LAYOUT}/ {@link #GRID_LAYOUT} integer
     * constants. {@link #LINEAR_LAYOUT} by default.
     */
    public static int getLayoutManagerType(Context context) {
        // Returns LINEAR_LAYOUT until something is saved. Any saved int comes back unchanged,
        // because nothing limits it to the two constants.
        return getPreferences(context).getInt(LAYOUT_MANAGER_TYPE, LINEAR_LAYOUT);
    }

    /**
     * Helper method to get reference to {@link SharedPreferences}.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(APP_SETTING_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Helper method to get reference to {@link SharedPreferences.Editor}.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
