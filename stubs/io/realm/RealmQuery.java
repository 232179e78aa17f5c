// Stands in for io.realm.RealmQuery of Realm Java (in-memory replacement of io.realm).
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Conditions on named fields of a class's stored objects (or of a RealmList's elements), all of
 * which must hold. Fields are read by reflection; an unknown name throws IllegalArgumentException.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final RealmList<E> list;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        this.list = null;
    }

    RealmQuery(RealmList<E> list) {
        this.clazz = null;
        this.list = list;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    /**
     * Holds when the field is a String holding value; null fields never match.
     */
    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue instanceof String
                        && text((String) fieldValue, casing).contains(text(value, casing));
            }
        });
    }

    public RealmQuery<E> beginsWith(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue instanceof String
                        && text((String) fieldValue, casing).startsWith(text(value, casing));
            }
        });
    }

    /**
     * Live results: the query runs again each time they are read.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    /**
     * Live results ordered by the field (Comparable values, nulls first when ascending; equal
     * values keep store order).
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, fieldName, sortOrder);
    }

    /**
     * The first match, or null when there is none.
     */
    public E findFirst() {
        List<E> matches = run(null, null);
        return matches.isEmpty() ? null : matches.get(0);
    }

    /**
     * The objects matching now, sorted when sortField is not null.
     */
    List<E> run(final String sortField, final Sort sortOrder) {
        List<E> source;
        synchronized (Store.LOCK) {
            source = clazz != null ? Store.all(clazz) : new ArrayList<>(list);
        }
        List<E> matches = new ArrayList<>();
        for (E object : source) {
            if (matches(object)) matches.add(object);
        }
        if (sortField != null) {
            Collections.sort(matches, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E a, E b) {
                    Comparable<Object> x = (Comparable<Object>) Store.read(a, sortField);
                    Comparable<Object> y = (Comparable<Object>) Store.read(b, sortField);
                    int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return matches;
    }

    private boolean matches(E object) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).matches(Store.read(object, fieldNames.get(i)))) return false;
        }
        return true;
    }

    private RealmQuery<E> equal(String fieldName, final Object value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                if (fieldValue instanceof Number && value instanceof Number) {
                    return ((Number) fieldValue).longValue() == ((Number) value).longValue();
                }
                return fieldValue == null ? value == null : fieldValue.equals(value);
            }
        });
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        fieldNames.add(fieldName);
        conditions.add(condition);
        return this;
    }

    private static String text(String value, Case casing) {
        return casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }

    private interface Condition {
        boolean matches(Object fieldValue);
    }
}
