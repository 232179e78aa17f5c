/*
 * Looks up one EPG channel by exact id, or the first channel whose name contains the given text;
 * Realm's findFirst gives null when nothing matches.
 */
package com.oblaro.goiptv.models;

import com.oblaro.goiptv.data.EPGChannel;

import io.realm.Realm;

/**
 * Model class for EPG channels.
 */

public class EpgChannelModel {
    public static EPGChannel getById(Realm realm, String id) {
        return realm.where(EPGChannel.class).equalTo("id", id).findFirst();
    }

    public static EPGChannel getByName(Realm realm, String name) {
        return realm.where(EPGChannel.class).contains("name", name).findFirst();
    }
}
