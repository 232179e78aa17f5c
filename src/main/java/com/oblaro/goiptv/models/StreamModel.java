package com.oblaro.goiptv.models;

import com.oblaro.goiptv.data.Stream;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

/**
 * Class that provides methods for managing {@link Stream} (playlist items) objects in database.
 */

public class StreamModel {
    /**
     * Helper method to remove stream from database.
     *
     * @param realm is {@link Realm} database reference.
     * @param liveStream is item to be removed.
     */
    public static void remove(Realm realm, final Stream liveStream) {
        // executeTransaction commits when execute returns and cancels the transaction if execute
        // throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // liveStream must be a managed object that belongs to this realm.
                liveStream.deleteFromRealm();
            }
        });
    }

    /**
     * Helper method to mark stream as favourite.
     *
     * @param realm is {@link Realm} database reference.
     * @param liveStream is item to be marked to favourite.
     */
    public static void markAsFavourite(Realm realm, final Stream liveStream) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Managed Realm objects can only be changed inside a write transaction, so the
                // flag change runs here.
                liveStream.setAsFavorite();
            }
        });
    }

    /**
     * Remove given {@link Stream} from favorite list.
     *
     * @param realm is {@link Realm} database reference.
     * @param liveStream is item to be removed.
     */
    public static void removeFromFavorites(Realm realm, final Stream liveStream) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                liveStream.removeFromFavorites();
            }
        });
    }

    /**
     * Returns all streams marked as favorite.
     */
    public static OrderedRealmCollection<Stream> getFavorites(Realm realm) {
        // The returned RealmResults are live and reflect later favourite changes.
        return realm.where(Stream.class).equalTo("isFavorite", true)
                .findAll();
    }

    /**
     * Changes name of given playlist item.
     *
     * @param realm {@link Realm} database reference.
     * @param stream is {@link Stream} object to be renamed.
     * @param newName is new name of playlist stream.
     */
    public static void setNewName(Realm realm, Stream stream, String newName) {
        // The caller must not already be in a transaction, because this opens its own.
        realm.beginTransaction();
        stream.setName(newName);
        realm.commitTransaction();
    }

    /**
     * Changes URL of given playlist item.
     *
     * @param realm {@link Realm} database reference.
     * @param stream is {@link Stream} object to be updated.
     * @param newUrl is new URL of playlist stream.
     */
    public static void setNewUrl(Realm realm, Stream stream, String newUrl) {
        realm.beginTransaction();
        stream.setLink(newUrl);
        realm.commitTransaction();
    }
}
