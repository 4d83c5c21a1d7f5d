// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db.sqlite;

import org.xutils.db.table.ColumnUtils;

/** A WHERE clause built from column / operator / value terms, values written as SQL literals. */
public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    private WhereBuilder append(String join, String columnName, String op, Object value) {
        if (join != null && sql.length() > 0) sql.append(' ').append(join).append(' ');
        sql.append('"').append(columnName).append('"');
        Object dbValue = ColumnUtils.convert2DbValue(value);
        String operator = op.trim();
        if (dbValue == null && ("=".equals(operator) || "==".equals(operator))) {
            sql.append(" IS NULL");
        } else if (dbValue == null && ("!=".equals(operator) || "<>".equals(operator))) {
            sql.append(" IS NOT NULL");
        } else {
            // An IN or BETWEEN term whose value is a list or array becomes a single quoted string
            // literal here, unlike xUtils3, which writes out the items.
            sql.append(' ').append(operator).append(' ').append(literal(dbValue));
        }
        return this;
    }

    private static String literal(Object dbValue) {
        if (dbValue == null) return "NULL";
        if (dbValue instanceof Number) return dbValue.toString();
        return "'" + dbValue.toString().replace("'", "''") + "'";
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
