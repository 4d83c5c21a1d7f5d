// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The table of a @Table bean class: its columns, and reading and writing beans as rows. */
public final class TableEntity<T> {
    private static final Map<Class<?>, TableEntity<?>> CACHE = new HashMap<>();

    private final Class<T> entityType;
    private final String name;
    private final String onCreated;
    private final List<ColumnEntity> columns = new ArrayList<>();
    private ColumnEntity id;

    private TableEntity(Class<T> entityType) throws DbException {
        this.entityType = entityType;
        Table table = entityType.getAnnotation(Table.class);
        this.name = table != null ? table.name() : entityType.getSimpleName();
        this.onCreated = table != null ? table.onCreated() : "";
        for (Class<?> type = entityType; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                // Transient @Column fields are still stored here, unlike xUtils3, which skips
                // transient fields as well as static ones.
                if (column == null || Modifier.isStatic(field.getModifiers())) continue;
                ColumnEntity entity = new ColumnEntity(field, column);
                if (entity.isId() && id == null) id = entity;
                columns.add(entity);
            }
        }
        if (id == null) throw new DbException("no id column in " + entityType.getName());
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> TableEntity<T> get(Class<T> entityType) throws DbException {
        TableEntity<T> table = (TableEntity<T>) CACHE.get(entityType);
        if (table == null) {
            table = new TableEntity<>(entityType);
            CACHE.put(entityType, table);
        }
        return table;
    }

    public String getName() {
        return name;
    }

    public ColumnEntity getId() {
        return id;
    }

    public List<ColumnEntity> getColumns() {
        return columns;
    }

    public void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) sql.append(", ");
            sql.append(columns.get(i).definition());
        }
        db.execSQL(sql.append(')').toString());
        if (!onCreated.isEmpty()) db.execSQL(onCreated);
    }

    /** INSERT OR REPLACE of the bean; a new auto id is written back into it. */
    public void replace(SQLiteDatabase db, Object entity) {
        boolean newAutoId = id.isAutoId() && id.getColumnValue(entity) == null;
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<ColumnEntity> written = new ArrayList<>();
        for (ColumnEntity column : columns) {
            if (newAutoId && column == id) continue;
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append('"').append(column.getName()).append('"');
            marks.append('?');
            written.add(column);
        }
        SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO \"" + name + "\" (" + names + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < written.size(); i++) written.get(i).bind(statement, i + 1, entity);
            long rowId = statement.executeInsert();
            if (newAutoId && rowId != -1) id.setAutoIdValue(entity, rowId);
        } finally {
            statement.close();
        }
    }

    public T fromCursor(Cursor cursor) throws DbException {
        T entity;
        try {
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
        for (ColumnEntity column : columns) {
            int index = cursor.getColumnIndex(column.getName());
            if (index >= 0) column.setValueFromCursor(entity, cursor, index);
        }
        return entity;
    }
}
