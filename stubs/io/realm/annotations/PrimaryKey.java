// Stands in for io.realm.annotations.PrimaryKey of Realm Java (in-memory replacement of io.realm).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value copyToRealmOrUpdate matches. Kept at run time, since the in-memory
 * store reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
