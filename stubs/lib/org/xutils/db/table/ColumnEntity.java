// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.xutils.db.annotation.Column;
import org.xutils.db.converter.ColumnConverter;
import org.xutils.db.converter.ColumnConverterFactory;
import org.xutils.ex.DbException;

import java.lang.reflect.Field;

/** One @Column field of a bean. */
public final class ColumnEntity {
    private final Field field;
    private final String name;
    private final String property;
    private final boolean isId;
    private final boolean isAutoId;
    private final ColumnConverter converter;

    ColumnEntity(Field field, Column column) throws DbException {
        this.field = field;
        field.setAccessible(true);
        this.name = column.name();
        this.property = column.property();
        this.converter = ColumnConverterFactory.getColumnConverter(field.getType());
        // A field type with no converter throws here, unlike xUtils3, which leaves such a field
        // out of the table.
        if (converter == null) {
            throw new DbException("no column converter for " + field.getType().getName() + " (" + name + ")");
        }
        Class<?> type = field.getType();
        this.isId = column.isId();
        this.isAutoId = isId && column.autoGen() && (type == int.class || type == Integer.class
                || type == long.class || type == Long.class);
    }

    public String getName() {
        return name;
    }

    public boolean isId() {
        return isId;
    }

    public boolean isAutoId() {
        return isAutoId;
    }

    String definition() {
        StringBuilder sql = new StringBuilder().append('"').append(name).append("\" ").append(converter.getColumnDbType());
        if (isAutoId) {
            sql.append(" PRIMARY KEY AUTOINCREMENT");
        } else if (isId) {
            sql.append(" PRIMARY KEY");
        }
        if (!property.isEmpty()) sql.append(' ').append(property);
        return sql.toString();
    }

    /** The field's value as stored; an auto id of 0 counts as not yet assigned (null). */
    @SuppressWarnings("unchecked")
    public Object getColumnValue(Object entity) {
        try {
            // The field is read and set directly, unlike xUtils3, which goes through the bean's
            // matching getter or setter when there is one.
            Object value = field.get(entity);
            if (isAutoId && value != null && ((Number) value).longValue() == 0) return null;
            return value == null ? null : converter.fieldValue2DbValue(value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void bind(SQLiteStatement statement, int index, Object entity) {
        ColumnUtils.bind(statement, index, getColumnValue(entity));
    }

    void setValueFromCursor(Object entity, Cursor cursor, int index) {
        Object value = converter.getFieldValue(cursor, index);
        if (value == null && field.getType().isPrimitive()) return;
        set(entity, value);
    }

    void setAutoIdValue(Object entity, long id) {
        Class<?> type = field.getType();
        set(entity, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
    }

    private void set(Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
