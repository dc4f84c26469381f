/*
 * Implements greenDAO's entity mapping by reflection instead of generated per-entity code. The
 * constructor pairs each property of the DAO's config, in ordinal order, with the entity field of
 * the same name, and readEntity and bindValues walk that array so column i always maps to field i.
 * readKey, getKey and updateKeyAfterInsert use the same array at the primary key's ordinal, and
 * the static createTable builds the DDL from a Properties class. Subclasses supply only a table
 * name, a Properties class and constructors.
 */
package com.caltenex.band.my.model.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * Shared greenDAO plumbing of the hand-written DAOs. Each column of a DAO's Properties maps to the
 * entity field named like the property; the primary key is a Long. Dates are stored as epoch ms,
 * booleans as 0/1.
 */
abstract class EntityDao<T> extends AbstractDao<T, Long> {

    private final Class<T> entityClass;
    /**
     * fields[i] is the entity field for config.properties[i], so its index is both the cursor
     * column offset and the bind position minus one.
     */
    private final Field[] fields;

    EntityDao(DaoConfig config, DaoSession daoSession, Class<T> entityClass) {
        super(config, daoSession);
        this.entityClass = entityClass;
        fields = new Field[config.properties.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                // Only fields declared on the entity class itself are found, not inherited ones; a
                // property with no matching field aborts construction.
                fields[i] = entityClass.getDeclaredField(config.properties[i].name);
                // Allows private entity fields to be read and written.
                fields[i].setAccessible(true);
            }
        } catch (NoSuchFieldException e) {
            throw new DaoException("No field for a column of " + config.tablename, e);
        }
    }

    Class<T> getEntityClass() {
        return entityClass;
    }

    /**
     * Creates the table from the DAO's Properties (all of them, in ordinal order).
     */
    static void createTable(Database db, boolean ifNotExists, String tableName, Class<?> propertiesClass) {
        // Example for BloodOxygenDao with ifNotExists false: CREATE TABLE "BLOOD_OXYGEN" ("_id"
        // INTEGER PRIMARY KEY AUTOINCREMENT,"BLOOD_OXYGEN" INTEGER NOT NULL,"DATE" INTEGER);
        StringBuilder sql = new StringBuilder("CREATE TABLE ")
                .append(ifNotExists ? "IF NOT EXISTS " : "")
                .append('"').append(tableName).append("\" (");
        Property[] properties = properties(propertiesClass);
        for (int i = 0; i < properties.length; i++) {
            Property property = properties[i];
            sql.append(i > 0 ? "," : "").append('"').append(property.columnName).append("\" ")
                    .append(sqlType(property.type));
            // The key column gets AUTOINCREMENT, so inserting with a null id lets SQLite assign
            // the row id; a primitive non-key field gets NOT NULL, while a boxed one stays
            // nullable.
            if (property.primaryKey) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if (property.type.isPrimitive()) {
                sql.append(" NOT NULL");
            }
        }
        db.execSQL(sql.append(");").toString());
    }

    static void dropTable(Database db, boolean ifExists, String tableName) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tableName + "\"");
    }

    private static Property[] properties(Class<?> propertiesClass) {
        Field[] declared = propertiesClass.getDeclaredFields();
        Property[] properties = new Property[declared.length];
        int count = 0;
        try {
            for (Field field : declared) {
                // Only static fields of type Property count, so other members of a Properties
                // class are ignored.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                    Property property = (Property) field.get(null);
                    // Placed by ordinal, not by declaration order; the ordinals must be 0 to
                    // count-1 with each used once, because only the first count slots are copied
                    // and the array is only as long as the number of declared fields.
                    properties[property.ordinal] = property;
                    count++;
                }
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
        Property[] result = new Property[count];
        System.arraycopy(properties, 0, result, 0, count);
        return result;
    }

    /**
     * String maps to TEXT, float and double to REAL, and every other type (Long, int, Boolean,
     * Date) to INTEGER.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        try {
            // newInstance requires an accessible no-argument constructor on the entity class.
            T entity = entityClass.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Class<?> type = field.getType();
                // offset is where this entity's columns start in the cursor row, so field i is
                // read from column offset + i.
                int index = offset + i;
                // A NULL column clears a boxed field but leaves a primitive one at its current
                // value, since null cannot be assigned to a primitive.
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(entity, null);
                    }
                } else if (type == Long.class || type == long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == Integer.class || type == int.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == Boolean.class || type == boolean.class) {
                    // Any non-zero stored value reads as true, not only 1.
                    field.set(entity, cursor.getShort(index) != 0);
                } else if (type == Double.class || type == double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (type == Float.class || type == float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == Date.class) {
                    field.set(entity, new Date(cursor.getLong(index)));
                } else {
                    field.set(entity, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // pkOrdinal is the key's position among the properties, for example 0 when the key is
        // declared first.
        int index = offset + pkOrdinal;
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Clearing first makes each null field that is skipped below bind as NULL, instead of
        // keeping a value from the previous entity on a reused statement.
        stmt.clearBindings();
        try {
            for (int i = 0; i < fields.length; i++) {
                Object value = fields[i].get(entity);
                // SQLite bind positions start at 1, so field i binds at i + 1, in the same column
                // order used by readEntity.
                int index = i + 1;
                if (value instanceof Date) {
                    stmt.bindLong(index, ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    stmt.bindLong(index, (Boolean) value ? 1L : 0L);
                } else if (value instanceof Double || value instanceof Float) {
                    stmt.bindDouble(index, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    stmt.bindLong(index, ((Number) value).longValue());
                } else if (value != null) {
                    stmt.bindString(index, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the Android statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        try {
            // Writes the row id that SQLite assigned back into the key field, so the entity
            // carries its id right after insert.
            fields[pkOrdinal].set(entity, rowId);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        if (entity == null) {
            return null;
        }
        try {
            // The key field must hold a Long, matching the Long key type of this DAO.
            return (Long) fields[pkOrdinal].get(entity);
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected boolean hasKey(T entity) {
        // A null key marks the entity as not yet stored, for example a new object before its first
        // insert.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
