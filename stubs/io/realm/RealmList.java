// Stands in for io.realm.RealmList of Realm Java (in-memory replacement of io.realm).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A model's list of links. Once its owner is stored the list is managed: elements added to it are
 * stored too (inside a transaction), and deleted objects leave it.
 */
public class RealmList<E extends RealmObject> extends ArrayList<E>
        implements OrderedRealmCollection<E> {

    /**
     * Set by the store when the owner is stored, cleared when the owner is deleted.
     */
    volatile boolean managed;

    public RealmList() {
    }

    @Override
    public boolean add(E element) {
        synchronized (Store.LOCK) {
            if (managed) Store.add(element);
            return super.add(element);
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        synchronized (Store.LOCK) {
            if (managed) {
                for (E element : elements) Store.add(element);
            }
            return super.addAll(elements);
        }
    }

    /**
     * A query over the list's elements, in list order.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (!managed) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        synchronized (Store.LOCK) {
            if (isEmpty()) return false;
            // Deleting removes the objects from this list as well.
            Store.delete(new ArrayList<>(this));
            return true;
        }
    }
}
