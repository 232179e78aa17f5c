/*
 * Holds one guide channel as a Realm object. The public getters and setters go through the
 * realmGet$/realmSet$ pairs, which Realm overrides on managed objects so that reads and writes
 * reach the database. On a new, unmanaged object, those pairs touch the plain fields.
 */
package com.oblaro.goiptv.data;

import java.util.UUID;

import io.realm.EPGChannelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A channel of an XMLTV guide: its channel id, display name and language.
 */
public class EPGChannel extends RealmObject implements EPGChannelRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String channelID;
    private String name;
    private String language;
    private String imageURL;

    public EPGChannel() {
        // Each new object gets a fresh random UUID as its key.
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getChannelID() {
        return realmGet$channelID();
    }

    public void setChannelID(String channelID) {
        realmSet$channelID(channelID);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * There is no public getter for language; it is read only through realmGet$language.
     */
    public void setLanguage(String language) {
        realmSet$language(language);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public String realmGet$channelID() {
        return channelID;
    }

    @Override
    public void realmSet$channelID(String value) {
        channelID = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public void realmSet$language(String value) {
        language = value;
    }

    @Override
    public String realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public void realmSet$imageURL(String value) {
        imageURL = value;
    }
}
