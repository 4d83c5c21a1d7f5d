// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db;

import android.database.Cursor;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

/** A SELECT over one bean table. */
public final class Selector<T> {
    private final DbManagerImpl db;
    private final TableEntity<T> table;
    private WhereBuilder whereBuilder;

    Selector(DbManagerImpl db, TableEntity<T> table) {
        this.db = db;
        this.table = table;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector<T> and(String columnName, String op, Object value) {
        if (whereBuilder == null) return where(columnName, op, value);
        whereBuilder.and(columnName, op, value);
        return this;
    }

    /**
     * An empty list comes back when nothing matches, even for a table that was never written,
     * because selector() creates the table; xUtils3 returns null while the table does not exist.
     */
    public List<T> findAll() throws DbException {
        String sql = "SELECT * FROM \"" + table.getName() + "\"";
        if (whereBuilder != null) sql += " WHERE " + whereBuilder;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) result.add(table.fromCursor(cursor));
        }
        return result;
    }
}
