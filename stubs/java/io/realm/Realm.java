// In-memory stand-in for Realm's Realm: one store of model objects per configuration name, kept for the life of the process.
package io.realm;

import android.content.Context;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps the app's model objects in memory, so a fresh JVM starts with empty stores. Stored objects
 * are copies of what the app hands in; queries return the stored instances themselves, so setters
 * called on them inside a transaction change the store, as they change a managed object in Realm.
 * Writes through this class need a transaction, one transaction runs at a time per store, and a
 * transaction that throws is rolled back, setter changes included. Instances are cached per thread
 * and configuration and counted as Realm counts them; a fully closed instance refuses further use.
 */
public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES =
            ThreadLocal.withInitial(() -> Collections.synchronizedMap(new HashMap<>()));
    private static final ThreadLocal<Queue<Runnable>> PENDING_ASYNC = ThreadLocal.withInitial(ArrayDeque::new);
    private static final ThreadLocal<int[]> OPEN_TRANSACTIONS = ThreadLocal.withInitial(() -> new int[1]);
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;
    private final Map<String, Realm> threadInstances;
    private int referenceCount = 1;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, Map<String, Realm> threadInstances) {
        this.configuration = configuration;
        this.threadInstances = threadInstances;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(configuration.name, name -> new Store());
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The context is only checked for null here, while Realm also uses it to load its native
     * library and to find the files folder that holds its databases.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        initialized = true;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Returns this thread's open instance for the configuration's name, counting one more
     * reference, or opens a new one.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        // Instances are matched by configuration name alone, so a second configuration with the
        // same name but other settings gets the cached instance, while Realm throws
        // IllegalArgumentException when the configurations for one file differ.
        Realm realm = instances.get(configuration.name);
        if (realm != null) {
            realm.referenceCount++;
            return realm;
        }
        realm = new Realm(configuration, instances);
        instances.put(configuration.name, realm);
        return realm;
    }

    /** Tells whether the last reference of this instance was closed. */
    public boolean isClosed() {
        return referenceCount <= 0;
    }

    /**
     * Drops one reference. The last one closes the instance, cancelling an open transaction.
     * Closing an already closed instance does nothing, where Realm only logs a warning.
     */
    @Override
    public void close() {
        if (referenceCount <= 0) {
            return;
        }
        if (--referenceCount == 0) {
            if (inTransaction) {
                endTransaction(false);
            }
            if (threadInstances != null) {
                threadInstances.remove(configuration.name, this);
            }
        }
    }

    /**
     * Runs the transaction and commits it; if it throws, its changes are rolled back and the
     * exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                endTransaction(false);
            }
            throw e;
        }
        if (inTransaction) {
            endTransaction(true);
        }
    }

    /**
     * Runs the transaction at once on this thread, on a Realm instance of its own, instead of on a
     * background thread; called inside a transaction, it runs when that transaction ends, as
     * Realm's background write waits for the lock. A failure is rolled back. Realm then throws it
     * on the caller's looper thread, or loses it on a thread without a looper; here it is thrown
     * at once on a looper thread and printed otherwise.
     */
    public void executeTransactionAsync(Transaction transaction) {
        // Nothing is returned here, while Realm returns a RealmAsyncTask through which a pending
        // write can be cancelled.
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        boolean callerHasLooper = Looper.myLooper() != null;
        Runnable write = () -> {
            Realm backgroundRealm = new Realm(configuration, null);
            try {
                backgroundRealm.executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                if (callerHasLooper) {
                    throw new RealmException("Async transaction failed", e);
                }
                e.printStackTrace();
            } finally {
                backgroundRealm.close();
            }
        };
        if (OPEN_TRANSACTIONS.get()[0] > 0) {
            PENDING_ASYNC.get().add(write);
        } else {
            write.run();
        }
    }

    /**
     * Stores a copy of the object, and of the objects in its RealmList fields, and returns the
     * stored copy. An object already stored here is returned as it is.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIntoStore(object, false);
    }

    /**
     * Like copyToRealm, but an object whose primary key is already stored overwrites that stored
     * object, which is returned.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && Model.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return copyIntoStore(object, true);
    }

    /**
     * Stores a new object made by the class's no-argument constructor, with the given primary
     * key and empty RealmLists.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        checkInTransaction();
        Model model = Model.of(clazz);
        if (model.primaryKey == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        }
        Object key = model.convertPrimaryKey(primaryKeyValue);
        synchronized (store) {
            if (store.find(model, key) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
            Object object = model.newInstance();
            Model.set(model.primaryKey, object, key);
            for (Field field : model.fields.values()) {
                if (field.getType() == RealmList.class && Model.get(field, object) == null) {
                    Model.set(field, object, new RealmList<>());
                }
            }
            store.add(object);
            return clazz.cast(object);
        }
    }

    /**
     * Returns a detached deep copy; its RealmList fields are new lists of detached copies.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        synchronized (store) {
            @SuppressWarnings("unchecked")
            E copy = (E) copyOutOfStore(checkManaged(realmObject), new IdentityHashMap<>());
            return copy;
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        synchronized (store) {
            Map<Object, Object> copied = new IdentityHashMap<>();
            for (E realmObject : realmObjects) {
                @SuppressWarnings("unchecked")
                E copy = (E) copyOutOfStore(checkManaged(realmObject), copied);
                copies.add(copy);
            }
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        checkInTransaction();
        Model.of(clazz);
        synchronized (store) {
            // Deleted objects leave the tables but stay ordinary Java objects whose fields can
            // still be read and set, while Realm makes a deleted object invalid and throws
            // IllegalStateException on any access to it.
            for (Object object : new ArrayList<>(store.table(clazz))) {
                store.remove(object);
            }
        }
    }

    public void deleteAll() {
        checkOpen();
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.managed.clear();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    /**
     * Only the reference count is checked here, while Realm also throws IllegalStateException when
     * an instance is used from a thread other than the one that opened it.
     */
    void checkOpen() {
        if (referenceCount <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Only writes made through this class are checked here; setters called on a stored object
     * change it even outside a transaction, while Realm throws IllegalStateException for such a
     * change.
     */
    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        }
        store.writeLock.lock();
        store.save();
        inTransaction = true;
        OPEN_TRANSACTIONS.get()[0]++;
    }

    private void endTransaction(boolean commit) {
        if (!commit) {
            store.restore();
        }
        store.discardSaved();
        inTransaction = false;
        store.writeLock.unlock();
        if (--OPEN_TRANSACTIONS.get()[0] == 0) {
            Runnable write;
            while ((write = PENDING_ASYNC.get().poll()) != null) {
                write.run();
            }
        }
    }

    private <E extends RealmModel> E copyIntoStore(E object, boolean update) {
        checkOpen();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            @SuppressWarnings("unchecked")
            E stored = (E) copyIntoStore(object, update, new IdentityHashMap<>());
            return stored;
        }
    }

    private Object copyIntoStore(Object object, boolean update, Map<Object, Object> copied) {
        if (store.managed.contains(object)) {
            return object;
        }
        Object done = copied.get(object);
        if (done != null) {
            return done;
        }
        Model model = Model.of(object.getClass());
        Object target = null;
        if (model.primaryKey != null) {
            Object key = Model.get(model.primaryKey, object);
            target = store.find(model, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = model.newInstance();
        }
        copied.put(object, target);
        for (Field field : model.fields.values()) {
            Object value = Model.get(field, object);
            if (field.getType() == RealmList.class) {
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        elements.add(copyIntoStore(element, update, copied));
                    }
                }
                @SuppressWarnings("unchecked")
                RealmList<Object> list = (RealmList<Object>) Model.get(field, target);
                if (isNew || list == null) {
                    list = new RealmList<>();
                }
                list.clear();
                list.addAll(elements);
                value = list;
            }
            Model.set(field, target, value);
        }
        if (isNew) {
            store.add(target);
        }
        return target;
    }

    private Object copyOutOfStore(Object object, Map<Object, Object> copied) {
        Object done = copied.get(object);
        if (done != null) {
            return done;
        }
        Model model = Model.of(object.getClass());
        Object copy = model.newInstance();
        copied.put(object, copy);
        for (Field field : model.fields.values()) {
            Object value = Model.get(field, object);
            if (field.getType() == RealmList.class) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        list.add(copyOutOfStore(element, copied));
                    }
                }
                value = list;
            }
            Model.set(field, copy, value);
        }
        return copy;
    }

    private Object checkManaged(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!store.managed.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return object;
    }

    /**
     * The objects of one configuration name, per model class in insertion order. While a
     * transaction runs, the state at its start is kept so that a failure can restore it.
     */
    static final class Store {

        final ReentrantLock writeLock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
        private Map<Class<?>, List<Object>> savedTables;
        private Map<Object, Object[]> savedValues;
        private Map<RealmList<Object>, List<Object>> savedLists;

        synchronized List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, key -> new ArrayList<>());
        }

        synchronized Object find(Model model, Object key) {
            for (Object object : table(model.type)) {
                if (Objects.equals(Model.get(model.primaryKey, object), key)) {
                    return object;
                }
            }
            return null;
        }

        synchronized void add(Object object) {
            table(object.getClass()).add(object);
            managed.add(object);
        }

        synchronized void remove(Object object) {
            if (managed.remove(object)) {
                Iterator<Object> rows = table(object.getClass()).iterator();
                while (rows.hasNext()) {
                    if (rows.next() == object) {
                        rows.remove();
                        return;
                    }
                }
            }
        }

        @SuppressWarnings("unchecked")
        synchronized void save() {
            savedTables = new LinkedHashMap<>();
            savedValues = new IdentityHashMap<>();
            savedLists = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                Model model = Model.of(table.getKey());
                for (Object object : table.getValue()) {
                    Object[] values = new Object[model.fields.size()];
                    int i = 0;
                    for (Field field : model.fields.values()) {
                        values[i++] = Model.get(field, object);
                        if (values[i - 1] instanceof RealmList) {
                            savedLists.put((RealmList<Object>) values[i - 1], new ArrayList<>((RealmList<Object>) values[i - 1]));
                        }
                    }
                    savedValues.put(object, values);
                }
            }
        }

        /**
         * Objects added during the failed transaction are dropped from the tables but stay usable
         * Java objects here, while Realm makes objects created in a cancelled transaction invalid.
         */
        synchronized void restore() {
            tables.clear();
            managed.clear();
            for (Map.Entry<Class<?>, List<Object>> table : savedTables.entrySet()) {
                tables.put(table.getKey(), table.getValue());
                managed.addAll(table.getValue());
            }
            for (Map.Entry<Object, Object[]> saved : savedValues.entrySet()) {
                int i = 0;
                for (Field field : Model.of(saved.getKey().getClass()).fields.values()) {
                    Model.set(field, saved.getKey(), saved.getValue()[i++]);
                }
            }
            for (Map.Entry<RealmList<Object>, List<Object>> saved : savedLists.entrySet()) {
                saved.getKey().clear();
                saved.getKey().addAll(saved.getValue());
            }
        }

        synchronized void discardSaved() {
            savedTables = null;
            savedValues = null;
            savedLists = null;
        }
    }

    /**
     * A model class as Realm sees it: its non-static, non-transient fields by name, and the field
     * marked @PrimaryKey, if any.
     */
    static final class Model {

        private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

        final Class<?> type;
        final Map<String, Field> fields = new LinkedHashMap<>();
        final Field primaryKey;
        private final Constructor<?> constructor;

        private Model(Class<?> type) {
            // Any non-abstract RealmModel class is taken into the schema on first use, with fields
            // of any type, while Realm accepts only the classes in the configuration's schema;
            // fields marked @Ignore are also kept and copied here, while Realm leaves them out.
            if (!RealmModel.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) {
                throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm");
            }
            this.type = type;
            Field key = null;
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                fields.put(field.getName(), field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
            primaryKey = key;
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type.getSimpleName() + " must have a no-argument constructor", e);
            }
        }

        static Model of(Class<?> type) {
            return MODELS.computeIfAbsent(type, Model::new);
        }

        /**
         * Throws IllegalArgumentException, as Realm does, for a name the class has no field for.
         */
        Field field(String fieldName) {
            Field field = fields.get(fieldName);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return field;
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + type.getSimpleName(), e);
            }
        }

        Object convertPrimaryKey(Object value) {
            Class<?> keyType = primaryKey.getType();
            if (value == null && !keyType.isPrimitive()) {
                return null;
            }
            if (value instanceof String && keyType == String.class) {
                return value;
            }
            if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                long number = ((Number) value).longValue();
                if (keyType == int.class || keyType == Integer.class) {
                    return (int) number;
                } else if (keyType == long.class || keyType == Long.class) {
                    return number;
                } else if (keyType == short.class || keyType == Short.class) {
                    return (short) number;
                } else if (keyType == byte.class || keyType == Byte.class) {
                    return (byte) number;
                }
            }
            throw new IllegalArgumentException("Primary key value " + value + " does not fit the primary key field '"
                    + primaryKey.getName() + "' of type " + keyType.getSimpleName());
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
