// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.common.util;

/** A column name and the value to store in it. */
public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
