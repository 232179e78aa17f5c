// Stands in for io.realm.Sort of Realm Java (in-memory replacement of io.realm).
package io.realm;

/**
 * Order of RealmQuery.findAllSorted.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
