// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db.converter;

import android.database.Cursor;

import org.xutils.db.sqlite.ColumnDbType;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Converters by field type: the plain Java types built in, others registered by the app. */
public final class ColumnConverterFactory {
    private static final Map<Class<?>, ColumnConverter> CONVERTERS = new ConcurrentHashMap<>();

    static {
        // char, Character and java.sql.Date get no built-in converter in this stub, unlike
        // xUtils3, which ships converters for them, so fields of those types need
        // registerColumnConverter here.
        put(ColumnDbType.TEXT, String.class);
        put(ColumnDbType.INTEGER, Integer.class, int.class);
        put(ColumnDbType.INTEGER, Long.class, long.class);
        put(ColumnDbType.INTEGER, Short.class, short.class);
        put(ColumnDbType.INTEGER, Byte.class, byte.class);
        put(ColumnDbType.INTEGER, Boolean.class, boolean.class);
        put(ColumnDbType.REAL, Float.class, float.class);
        put(ColumnDbType.REAL, Double.class, double.class);
        put(ColumnDbType.INTEGER, Date.class);
        put(ColumnDbType.BLOB, byte[].class);
    }

    private ColumnConverterFactory() {
    }

    private static void put(ColumnDbType dbType, Class<?>... types) {
        ColumnConverter converter = new Basic(types[0], dbType);
        for (Class<?> type : types) CONVERTERS.put(type, converter);
    }

    /** The converter for columnType, or null if the type cannot be stored. */
    public static ColumnConverter getColumnConverter(Class columnType) {
        return CONVERTERS.get(columnType);
    }

    public static void registerColumnConverter(Class columnType, ColumnConverter columnConverter) {
        CONVERTERS.put(columnType, columnConverter);
    }

    private static final class Basic implements ColumnConverter<Object> {
        private final Class<?> type;
        private final ColumnDbType dbType;

        Basic(Class<?> type, ColumnDbType dbType) {
            this.type = type;
            this.dbType = dbType;
        }

        @Override
        public Object getFieldValue(Cursor cursor, int index) {
            if (cursor.isNull(index)) return null;
            if (type == String.class) return cursor.getString(index);
            if (type == Integer.class) return cursor.getInt(index);
            if (type == Long.class) return cursor.getLong(index);
            if (type == Short.class) return cursor.getShort(index);
            if (type == Byte.class) return (byte) cursor.getInt(index);
            if (type == Boolean.class) return cursor.getInt(index) == 1;
            if (type == Float.class) return cursor.getFloat(index);
            if (type == Double.class) return cursor.getDouble(index);
            if (type == Date.class) return new Date(cursor.getLong(index));
            return cursor.getBlob(index);
        }

        @Override
        public Object fieldValue2DbValue(Object fieldValue) {
            if (fieldValue instanceof Boolean) return (Boolean) fieldValue ? 1 : 0;
            if (fieldValue instanceof Date) return ((Date) fieldValue).getTime();
            return fieldValue;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return dbType;
        }
    }
}
