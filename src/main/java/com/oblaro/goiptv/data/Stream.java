/*
 * Holds one playlist stream as a Realm object, keyed by a random UUID set in the constructor. The
 * accessors go through the realmGet$/realmSet$ pairs, which Realm overrides on managed objects.
 * The favorite flag is changed through two methods rather than a boolean setter.
 */
package com.oblaro.goiptv.data;

import java.util.UUID;

import io.realm.RealmObject;
import io.realm.StreamRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * One stream of a playlist: its name, link, logo and favorite flag.
 */
public class Stream extends RealmObject implements StreamRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String name;
    private String link;
    /**
     * Starts non-null, so a new stream has an image URL before setImageUrl is called;
     * setImageUrl(null) would still store null.
     */
    private String imageUrl = "";
    /**
     * Starts false, so a new stream is not a favorite.
     */
    private boolean isFavorite;

    public Stream() {
        id = UUID.randomUUID().toString();
    }

    public Stream(String name, String link) {
        // Runs the no-argument constructor first so the id is set, then fills name and link
        // directly on the unmanaged object.
        this();
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public boolean isFavorite() {
        return realmGet$isFavorite();
    }

    public void setAsFavorite() {
        // Both favorite methods are idempotent: calling either one twice leaves the same state.
        realmSet$isFavorite(true);
    }

    public void removeFromFavorites() {
        realmSet$isFavorite(false);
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
    public String realmGet$link() {
        return link;
    }

    @Override
    public void realmSet$link(String value) {
        link = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        imageUrl = value;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        isFavorite = value;
    }
}
