/*
 * Holds one EPG source and its channels as a Realm object. The constructor creates the channel
 * list empty, so a new item starts with a usable list. setChannels replaces the whole list rather
 * than merging into it.
 */
package com.oblaro.goiptv.data;

import java.util.List;
import java.util.UUID;

import io.realm.EpgItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An EPG source: its name, XMLTV URL and channels.
 */
public class EpgItem extends RealmObject implements EpgItemRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String name;
    private String url;
    private RealmList<EPGChannel> channels;

    public EpgItem() {
        // A fresh random UUID serves as the key, so each new item is distinct.
        id = UUID.randomUUID().toString();
        channels = new RealmList<>();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * Returns the live list, so adding to it changes this item's channels.
     */
    public RealmList<EPGChannel> getChannels() {
        return realmGet$channels();
    }

    public void setChannels(List<EPGChannel> channels) {
        // Copies the caller's list into a new RealmList, but the channel objects themselves are
        // shared, not copied. A null argument makes addAll throw NullPointerException, and an
        // empty one leaves the item with no channels.
        RealmList<EPGChannel> list = new RealmList<>();
        list.addAll(channels);
        realmSet$channels(list);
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public RealmList<EPGChannel> realmGet$channels() {
        return channels;
    }

    @Override
    public void realmSet$channels(RealmList<EPGChannel> value) {
        channels = value;
    }
}
