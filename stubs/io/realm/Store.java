// Stands in for the storage engine of Realm Java (io.realm, in-memory replacement): its native
// core does not run on the JVM. This package-private class is the one process-wide database.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the stored objects themselves, per class, so a setter called in a transaction is seen
 * everywhere. Every access to the tables goes through LOCK, since the parsers write on worker
 * threads while the screens read on the main thread.
 */
final class Store {
    static final Object LOCK = new Object();

    private static final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private static final Set<RealmObject> stored =
            Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
    private static final Map<Class<?>, Map<String, Field>> fields = new HashMap<>();
    private static final List<WeakReference<Observer>> observers = new ArrayList<>();
    /**
     * As in Realm, a transaction belongs to a thread: every Realm instance of that thread shares it.
     */
    private static final ThreadLocal<Boolean> inTransaction = new ThreadLocal<>();

    private Store() {
    }

    static void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction.set(true);
    }

    /**
     * Ends the thread's transaction and tells every observer. Nothing is rolled back or isolated:
     * changes are visible to other threads as soon as they are made.
     */
    static void commitTransaction() {
        checkInTransaction();
        inTransaction.remove();

        List<Observer> live = new ArrayList<>();
        synchronized (LOCK) {
            for (Iterator<WeakReference<Observer>> it = observers.iterator(); it.hasNext(); ) {
                Observer observer = it.next().get();
                if (observer == null) it.remove();
                else live.add(observer);
            }
        }
        for (Observer observer : live) observer.post();
    }

    static void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static boolean isInTransaction() {
        return inTransaction.get() != null;
    }

    /**
     * Stores the object and everything it links to (RealmObject fields and RealmList elements,
     * recursively), skipping objects already stored. Returns the object itself.
     */
    static <E extends RealmObject> E add(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            checkInTransaction();
            addGraph(object);
        }
        return object;
    }

    /**
     * Like add, but when another stored object of the class has the same @PrimaryKey value, that
     * object takes the new one's field values and is returned instead.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E addOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            checkInTransaction();
            Field key = primaryKey(object.getClass());
            Object id = read(key, object);

            for (RealmObject candidate : table(object.getClass())) {
                Object candidateId = read(key, candidate);
                if (candidate != object && (id == null ? candidateId == null : id.equals(candidateId))) {
                    for (Field field : fields(object.getClass()).values()) {
                        Object old = read(field, candidate);
                        if (old instanceof RealmList) ((RealmList<?>) old).managed = false;
                        write(field, candidate, read(field, object));
                    }
                    addLinks(candidate);
                    return (E) candidate;
                }
            }
            addGraph(object);
        }
        return object;
    }

    /**
     * Deletes the objects only (no cascade). The others keep their insertion order, and links to
     * deleted objects are removed from lists and nulled in fields.
     */
    static void delete(Collection<? extends RealmObject> objects) {
        synchronized (LOCK) {
            checkInTransaction();
            Set<RealmObject> removed =
                    Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
            for (RealmObject object : objects) {
                if (!stored.contains(object)) {
                    throw new IllegalStateException("Object is no longer valid or is not managed.");
                }
                removed.add(object);
            }
            if (removed.isEmpty()) return;

            for (List<RealmObject> table : tables.values()) {
                for (Iterator<RealmObject> it = table.iterator(); it.hasNext(); ) {
                    if (removed.contains(it.next())) it.remove();
                }
            }
            stored.removeAll(removed);

            for (RealmObject object : removed) {
                for (Field field : fields(object.getClass()).values()) {
                    Object value = read(field, object);
                    if (value instanceof RealmList) ((RealmList<?>) value).managed = false;
                }
            }
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                for (Field field : fields(entry.getKey()).values()) {
                    if (!RealmList.class.isAssignableFrom(field.getType())
                            && !RealmObject.class.isAssignableFrom(field.getType())) continue;
                    for (RealmObject object : entry.getValue()) {
                        Object value = read(field, object);
                        if (value instanceof RealmList) {
                            for (Iterator<?> it = ((RealmList<?>) value).iterator(); it.hasNext(); ) {
                                if (removed.contains(it.next())) it.remove();
                            }
                        } else if (value != null && removed.contains(value)) {
                            write(field, object, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * A copy of the class's objects, in table order.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (LOCK) {
            return new ArrayList<>((List<E>) table(clazz));
        }
    }

    /**
     * The value of the named field, read by reflection.
     */
    static Object read(Object object, String fieldName) {
        Field field = fields(object.getClass()).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in "
                    + object.getClass().getSimpleName());
        }
        return read(field, object);
    }

    /**
     * Registers an action to run after each commit, on the Looper of the calling thread (or at
     * once on the committing thread when the caller has no Looper). The store holds the observer
     * weakly: whoever needs it keeps it.
     */
    static Observer observe(Runnable action) {
        Observer observer = new Observer(action);
        synchronized (LOCK) {
            observers.add(new WeakReference<>(observer));
        }
        return observer;
    }

    static final class Observer {
        private final Runnable action;
        private final Handler handler;

        private Observer(Runnable action) {
            this.action = action;
            Looper looper = Looper.myLooper();
            handler = looper != null ? new Handler(looper) : null;
        }

        private void post() {
            if (handler != null) handler.post(action);
            else action.run();
        }
    }

    private static void addGraph(RealmObject object) {
        if (object == null || !stored.add(object)) return;
        table(object.getClass()).add(object);
        addLinks(object);
    }

    private static void addLinks(RealmObject object) {
        for (Field field : fields(object.getClass()).values()) {
            Object value = read(field, object);
            if (value instanceof RealmObject) {
                addGraph((RealmObject) value);
            } else if (value instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) value;
                list.managed = true;
                for (RealmObject element : list) addGraph(element);
            }
        }
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return field;
        }
        throw new IllegalArgumentException(
                "A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    /**
     * The instance fields a model class declares (and its superclasses below RealmObject).
     */
    private static Map<String, Field> fields(Class<?> clazz) {
        synchronized (fields) {
            Map<String, Field> map = fields.get(clazz);
            if (map == null) {
                map = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                        field.setAccessible(true);
                        if (!map.containsKey(field.getName())) map.put(field.getName(), field);
                    }
                }
                fields.put(clazz, map);
            }
            return map;
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
