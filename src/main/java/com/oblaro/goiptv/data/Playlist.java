/*
 * Holds one playlist as a Realm object, keyed by a random UUID, with its streams in a RealmList
 * that starts empty. The accessors go through the realmGet$/realmSet$ pairs, which Realm overrides
 * on managed objects.
 */
package com.oblaro.goiptv.data;

import java.util.UUID;

import io.realm.PlaylistRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A playlist and its streams. Type 0 is local, 1 remote, 3 database (see PlaylistModel).
 */
public class Playlist extends RealmObject implements PlaylistRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String name;
    private String url;
    private RealmList<Stream> items;
    private int type;

    public Playlist() {
        id = UUID.randomUUID().toString();
        items = new RealmList<>();
    }

    public Playlist(String name, int type) {
        // Runs the no-argument constructor first, so the id and the empty stream list are set
        // before the name and type.
        this();
        // Writes the fields directly. A freshly built object is not managed by Realm, so the plain
        // fields are where its values live.
        this.name = name;
        this.type = type;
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

    public RealmList<Stream> getItems() {
        return realmGet$items();
    }

    public void addPlaylistItem(Stream stream) {
        // Appends to the end of the live list; nothing stops the same stream from being added
        // twice.
        realmGet$items().add(stream);
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Any int is accepted; nothing limits type to the values the class comment names.
     */
    public void setType(int type) {
        realmSet$type(type);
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
    public RealmList<Stream> realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList<Stream> value) {
        items = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }
}
