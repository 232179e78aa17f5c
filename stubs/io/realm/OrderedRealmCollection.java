// Stands in for io.realm.OrderedRealmCollection of Realm Java (in-memory replacement of io.realm).
package io.realm;

import java.util.List;

/**
 * A RealmResults or a RealmList: a list of stored objects.
 */
public interface OrderedRealmCollection<E> extends List<E> {
    /**
     * Deletes every object of the collection from the store. Returns false when it was empty.
     * Must run in a transaction.
     */
    boolean deleteAllFromRealm();
}
