// Stands in for io.realm.Realm of Realm Java (in-memory replacement of io.realm): the served
// versions lack this API and the native core does not run on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A handle on the one process-wide in-memory store. Instances hold no state of their own: a write
 * transaction belongs to the thread, as in Realm.
 */
public class Realm {

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Nothing to release: the data lives as long as the process.
     */
    public void close() {
    }

    /**
     * Throws IllegalStateException if this thread is already in a transaction.
     */
    public void beginTransaction() {
        Store.beginTransaction();
    }

    /**
     * Ends the transaction and posts every change listener to the Looper it was added on.
     */
    public void commitTransaction() {
        Store.commitTransaction();
    }

    /**
     * Runs the transaction between begin and commit. If it throws, the transaction still ends
     * (changes made so far stay: nothing can be rolled back) and the exception goes on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /**
     * Stores the object with everything it links to (objects already stored are skipped) and
     * returns it: the stored object is the same instance.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return Store.add(object);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(Store.add(object));
        }
        return result;
    }

    /**
     * Like copyToRealm, but if an object of the class with the same @PrimaryKey value is stored,
     * that one takes the new field values and is returned.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return Store.addOrUpdate(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Removes the listeners added to this Realm itself; none can be (Realm.addChangeListener is
     * not used), and those of RealmResults stay, as in Realm.
     */
    public void removeAllChangeListeners() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
