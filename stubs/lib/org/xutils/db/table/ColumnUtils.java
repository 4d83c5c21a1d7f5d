// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db.table;

import android.database.sqlite.SQLiteStatement;

import org.xutils.db.converter.ColumnConverter;
import org.xutils.db.converter.ColumnConverterFactory;

public final class ColumnUtils {
    private ColumnUtils() {
    }

    /** A Java value as the database stores it (booleans as 0/1, dates as millis, ...). */
    @SuppressWarnings("unchecked")
    public static Object convert2DbValue(Object value) {
        if (value == null) return null;
        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(value.getClass());
        return converter == null ? value : converter.fieldValue2DbValue(value);
    }

    public static void bind(SQLiteStatement statement, int index, Object dbValue) {
        if (dbValue == null) {
            statement.bindNull(index);
        } else if (dbValue instanceof Float || dbValue instanceof Double) {
            statement.bindDouble(index, ((Number) dbValue).doubleValue());
        } else if (dbValue instanceof Number) {
            statement.bindLong(index, ((Number) dbValue).longValue());
        } else if (dbValue instanceof byte[]) {
            statement.bindBlob(index, (byte[]) dbValue);
        } else {
            statement.bindString(index, dbValue.toString());
        }
    }
}
