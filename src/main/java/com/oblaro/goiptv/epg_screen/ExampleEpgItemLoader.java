/*
 * Starts a one-time download of a sample guide. The download starts only when a preference flag
 * says it has not run yet, the device is connected, and no item with the sample URL exists yet.
 */
package com.oblaro.goiptv.epg_screen;

import android.content.Context;
import android.preference.PreferenceManager;

import com.oblaro.goiptv.models.EpgItemModel;
import com.oblaro.goiptv.utils.InfoUtils;

import io.realm.Realm;

public class ExampleEpgItemLoader {
    private static final String EXAMPLE_EPG_URL = "http://epg-host.example:8000/epg/xmltv.xml";
    private static final String EXAMPLE_EPG_LOADED = "EXAMPLE_EPG_LOADED";

    public static void load(Context context, Realm realm) {
        if (!isExampleEpgLoaded(context)) {
            if (InfoUtils.isConnected(context)) {
                if (EpgItemModel.checkIfItemWithSameUrlExists(realm, EXAMPLE_EPG_URL) == null) {
                    EpgParser.parse(context, EXAMPLE_EPG_URL, "EPG example");
                    // The flag is set as soon as the service is started, not when parsing
                    // succeeds, so a failed download is not tried again; offline or existing-item
                    // cases leave the flag unset and are checked on the next call.
                    epgExampleLoaded(context);
                }
            }
        }
    }

    private static boolean isExampleEpgLoaded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(EXAMPLE_EPG_LOADED, false);
    }

    private static void epgExampleLoaded(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(EXAMPLE_EPG_LOADED, true).apply();
    }
}
