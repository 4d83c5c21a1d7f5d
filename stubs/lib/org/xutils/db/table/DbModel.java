// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db.table;

import java.util.HashMap;

/** One row of a raw query, column name to text value. */
public final class DbModel {
    private final HashMap<String, String> dataMap = new HashMap<>();

    public void add(String columnName, String valueStr) {
        dataMap.put(columnName, valueStr);
    }

    public String getString(String columnName) {
        return dataMap.get(columnName);
    }

    public int getInt(String columnName) {
        return Integer.parseInt(dataMap.get(columnName));
    }

    public long getLong(String columnName) {
        return Long.parseLong(dataMap.get(columnName));
    }

    public boolean isEmpty(String columnName) {
        String value = dataMap.get(columnName);
        return value == null || value.isEmpty();
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }
}
