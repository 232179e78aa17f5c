// Stands in for io.realm.RealmObject of Realm Java (in-memory replacement of io.realm).
package io.realm;

import java.util.Collections;

/**
 * Base of the data models. A stored model is the instance itself, so there are no proxies.
 */
public abstract class RealmObject {

    /**
     * Deletes only this object (objects it links to stay) and removes it from every stored
     * RealmList. Must run in a transaction; throws IllegalStateException if it is not stored.
     */
    public final void deleteFromRealm() {
        Store.delete(Collections.singletonList(this));
    }
}
