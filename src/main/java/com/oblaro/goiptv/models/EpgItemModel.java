/*
 * Stores and queries EPG items in Realm by id and by URL. Saving an item replaces any stored item
 * with the same URL.
 */
package com.oblaro.goiptv.models;

import com.oblaro.goiptv.data.EpgItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

/**
 * Model class for epg items.
 */

public class EpgItemModel {
    public static void save(EpgItem epgItem) {
        if (epgItem != null) {
            Realm realm = Realm.getDefaultInstance();

            // The lookup runs before the new item is copied, so it can only find an item that was
            // already stored.
            EpgItem oldItem = checkIfItemWithSameUrlExists(realm, epgItem.getUrl());

            realm.beginTransaction();
            realm.copyToRealm(epgItem);

            // The copy and the delete run in the same transaction, so they commit together.
            if (oldItem != null) {
                oldItem.deleteFromRealm();
            }

            realm.commitTransaction();
            realm.close();
        }
    }

    public static OrderedRealmCollection<EpgItem> load(Realm realm) {
        return realm.where(EpgItem.class).findAll();
    }

    public static EpgItem getById(Realm realm, String id) {
        return realm.where(EpgItem.class).equalTo("id", id).findFirst();
    }

    public static EpgItem checkIfItemWithSameUrlExists(Realm realm, String link) {
        return realm.where(EpgItem.class).equalTo("url", link).findFirst();
    }
}
