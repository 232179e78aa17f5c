// Stands in for io.realm.RealmResults of Realm Java (in-memory replacement of io.realm).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Live results of a RealmQuery: every read (size, get, an iterator) runs the query again, so they
 * always show the store as it is, also inside a transaction. An iterator walks the matches of the
 * moment it was made. Read only.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E>
        implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    /**
     * The store holds observers weakly; these results keep theirs.
     */
    private final List<Store.Observer> observers = new ArrayList<>();

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public E get(int index) {
        return matches().get(index);
    }

    @Override
    public int size() {
        return matches().size();
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return Collections.unmodifiableList(matches()).listIterator(index);
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> matches = matches();
        Store.delete(matches);
        return !matches.isEmpty();
    }

    /**
     * The listener is called after every committed transaction, on the Looper of this thread.
     */
    public void addChangeListener(final RealmChangeListener<RealmResults<E>> listener) {
        observers.add(Store.observe(new Runnable() {
            @Override
            public void run() {
                listener.onChange(RealmResults.this);
            }
        }));
    }

    private List<E> matches() {
        return query.run(sortField, sortOrder);
    }
}
