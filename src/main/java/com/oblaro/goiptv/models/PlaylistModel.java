/*
 * Stores, queries, edits and removes playlists in Realm. The load and match methods filter on a
 * fixed integer type value of 0, 1 or 3. save, saveRemotePlaylist and remove open the default
 * Realm and close it themselves. setNewName and setNewUrl work in the caller's Realm and leave it
 * open. saveRemotePlaylist replaces any playlist with the same URL and carries its favourites over
 * by stream link.
 */
package com.oblaro.goiptv.models;

import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

/**
 * Class that provides method for managing {@link Playlist} objects in database.
 */

public class PlaylistModel {
    public static void save(Playlist playlist) {
        if (playlist != null) {
            Realm realm = Realm.getDefaultInstance();

            realm.beginTransaction();
            realm.copyToRealm(playlist);
            realm.commitTransaction();

            realm.close();
        }
    }

    public static void saveRemotePlaylist(Playlist playlist) {
        if (playlist != null) {
            Realm realm = Realm.getDefaultInstance();

            // The old playlist is found before the new one is written, so its streams can still be
            // read to carry favourites over.
            Playlist oldPlaylist = checkIfPlaylistWithSuchUrlExists(realm, playlist.getUrl());

            realm.beginTransaction();
            // The managed copy replaces the argument, so the later playlist.getItems().where()
            // query runs on stored data.
            playlist = realm.copyToRealmOrUpdate(playlist);
            realm.commitTransaction();

            // For example, if the old playlist's stream with link L is a favourite and the new
            // playlist also has a stream with link L, that new stream becomes a favourite before
            // the old streams and playlist are deleted.
            if (oldPlaylist != null) {
                realm.beginTransaction();
                for (Stream stream : oldPlaylist.getItems()) {
                    // Each favourite of the old playlist marks the new playlist's first stream with
                    // the same link, if it still has one, as favourite.
                    Stream newStream = stream.isFavorite() ? playlist.getItems().where()
                            .equalTo("link", stream.getLink()).findFirst() : null;
                    if (newStream != null) newStream.setAsFavorite();
                }

                // Deleted with its streams only after they have been read, in the same transaction
                // as the favourite updates.
                oldPlaylist.getItems().deleteAllFromRealm();
                oldPlaylist.deleteFromRealm();
                realm.commitTransaction();
            }

            realm.close();
        }
    }

    public static OrderedRealmCollection<Playlist> loadLocalPlaylists(Realm realm) {
        return realm.where(Playlist.class).equalTo("type", 0).findAll();
    }

    public static OrderedRealmCollection<Playlist> loadRemotePlaylists(Realm realm) {
        return realm.where(Playlist.class).equalTo("type", 1).findAll();
    }

    public static OrderedRealmCollection<Playlist> loadDatabasePlaylists(Realm realm) {
        return realm.where(Playlist.class).equalTo("type", 3).findAll();
    }

    public static Playlist getById(Realm realm, String id) {
        return realm.where(Playlist.class).equalTo("id", id).findFirst();
    }

    public static OrderedRealmCollection<Playlist> matchLocalPlaylistByName(Realm realm,
                                                                            String query) {
        // The name must start with the query, with case ignored: "news" matches "News HD" but not
        // "World News".
        return realm.where(Playlist.class)
                .equalTo("type", 0)
                .beginsWith("name", query, Case.INSENSITIVE)
                .findAll();
    }

    public static OrderedRealmCollection<Playlist> matchRemotePlaylistByName(Realm realm,
                                                                             String query) {
        return realm.where(Playlist.class)
                .equalTo("type", 1)
                .beginsWith("name", query, Case.INSENSITIVE)
                .findAll();
    }

    public static OrderedRealmCollection<Playlist> matchDatabasePlaylistByName(Realm realm,
                                                                               String query) {
        return realm.where(Playlist.class)
                .equalTo("type", 3)
                .beginsWith("name", query, Case.INSENSITIVE)
                .findAll();
    }

    /**
     * Deletion needs an open write transaction on the playlist's Realm, so the default instance is
     * opened for it here.
     */
    public static void remove(Playlist playlist) {
        if (playlist != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            playlist.deleteFromRealm();

            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * The playlist must belong to the given Realm, and no transaction may already be open on it,
     * because Realm transactions cannot nest.
     */
    public static void setNewName(Realm realm, Playlist playlist, String newName) {
        realm.beginTransaction();
        playlist.setName(newName);
        realm.commitTransaction();
    }

    public static void setNewUrl(Realm realm, Playlist playlist, String newUrl) {
        realm.beginTransaction();
        playlist.setUrl(newUrl);
        realm.commitTransaction();
    }

    /**
     * Returns the first playlist with exactly this URL, or null. saveRemotePlaylist uses it to
     * find the playlist it replaces.
     */
    public static Playlist checkIfPlaylistWithSuchUrlExists(Realm realm, String link) {
        return realm.where(Playlist.class).equalTo("url", link).findFirst();
    }
}
