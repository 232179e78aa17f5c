// Stands in for io.realm.Case of Realm Java (in-memory replacement of io.realm).
package io.realm;

/**
 * Whether a string condition of a RealmQuery minds letter case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
