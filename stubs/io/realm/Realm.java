package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm's Java API: an in-memory store in place of the native database file. Each
 * configuration name has one store for the whole process, shared by all Realm instances opened
 * on it. Rows are copies of the objects handed to copyToRealmOrUpdate, matched by their
 * {@link PrimaryKey} field; queries return those stored objects, so changes made to them stay.
 * A transaction that throws is not rolled back.
 */
public class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean inTransaction;
    private boolean closed;

    /** Work done inside executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** The rows of one configuration, by model class, and the schema version it was opened at. */
    private static class Store {
        final long schemaVersion;
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Must be called once before any other call; sets a default configuration named
     * "default.realm".
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Opens the store of the default configuration. A store opened before at another schema
     * version is emptied if the configuration allows it, else this throws.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String name = defaultConfiguration.getRealmFileName();
        Store store = STORES.get(name);
        if (store != null && store.schemaVersion != defaultConfiguration.getSchemaVersion()) {
            if (!defaultConfiguration.shouldDeleteRealmIfMigrationNeeded()) {
                throw new IllegalStateException("Migration is required: " + name + " has schema version "
                        + store.schemaVersion + ", not " + defaultConfiguration.getSchemaVersion());
            }
            store = null;
        }
        if (store == null) {
            store = new Store(defaultConfiguration.getSchemaVersion());
            STORES.put(name, store);
        }
        return new Realm(store);
    }

    /**
     * Runs the transaction; copyToRealmOrUpdate may only be called inside it.
     */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    /**
     * Stores a copy of the object, or, when a row with the same primary key exists, copies the
     * object's fields into that row. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        Object id = read(key, object);
        List<RealmModel> rows = table(clazz);
        for (RealmModel row : rows) {
            if (Objects.equals(read(key, row), id)) {
                if (row != object) {
                    copyFields(object, row);
                }
                return (E) row;
            }
        }
        E copy;
        try {
            copy = (E) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create a " + clazz.getName(), e);
        }
        copyFields(object, copy);
        rows.add(copy);
        return copy;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** After close this instance can no longer be used; the stored rows stay. */
    public void close() {
        closed = true;
    }

    /** The stored objects of a model class, in the order they were first stored. */
    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        checkIfValid();
        return new ArrayList<>((List<E>) table(clazz));
    }

    private List<RealmModel> table(Class<?> clazz) {
        synchronized (store) {
            List<RealmModel> rows = store.tables.get(clazz);
            if (rows == null) {
                rows = new ArrayList<>();
                store.tables.put(clazz, rows);
            }
            return rows;
        }
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    /** Copies every stored field, that is each field that is neither static nor transient. */
    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    try {
                        field.set(to, field.get(from));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    static Field field(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' does not exist in '"
                    + clazz.getSimpleName() + "'.");
        }
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
