// Stands in for io.realm.RealmChangeListener of Realm Java (in-memory replacement of io.realm).
package io.realm;

/**
 * Told after each committed transaction, on the Looper of the thread that added it.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
