/*
 * Wraps SharedPreferences for typed reads and writes, plus a search history. One static instance
 * uses one static preferences file, opened by the first getInstance call. The history methods
 * instead open a separate "search_history" file from the context passed in each call. That file
 * keeps every term in one string, each term followed by a comma.
 */
package com.zaltaza.wisdom.search.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class SearchPreferences {

    private static SharedPreferences preferences;
    private static SearchPreferences instance = new SearchPreferences();

    public static SearchPreferences getInstance(Context context) {
        // The first caller creates the preferences from the application context, so no Activity is
        // held statically; later contexts are ignored.
        if (preferences == null)
            preferences = context.getApplicationContext().getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE);
        return instance;
    }

    private  SearchPreferences() {}


    /**
     * 取数据
     */
    public int getInt(String key, int def) {
        // The constructor is private, so the only instance comes from getInstance, which sets
        // preferences before returning; this read never sees a null field.
        return preferences.getInt(key, def);
    }

    public  String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public  boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 泛型取数据，不支持的类型返回null
     */
    public  <T> T get(String key, T def) {
        // A null default is read as a String, so get(key, null) returns the stored string or null.
        // Long and other types fall through to null.
        if (def instanceof String || def == null)
            return (T) preferences.getString(key, (String) def);
        else if (def instanceof Integer)
            return (T) Integer.valueOf(preferences.getInt(key, ((Integer) def)));
        else if (def instanceof Boolean)
            return (T) Boolean.valueOf(preferences.getBoolean(key, ((Boolean) def)));
        else if (def instanceof Float)
            return (T) Float.valueOf(preferences.getFloat(key, (Float) def));
        return null;
    }

    /**
     * 存数据
     */
    public void put(String key, Object def) {
        // Values of any other type, and null, are dropped without writing. Each branch saves its
        // own edit asynchronously with apply.
        if (def instanceof Integer)
            preferences.edit().putInt(key, ((Integer) def)).apply();
        else if (def instanceof String)
            preferences.edit().putString(key, (String) def).apply();
        else if (def instanceof Boolean)
            preferences.edit().putBoolean(key, ((Boolean) def)).apply();
        else if (def instanceof Float)
            preferences.edit().putFloat(key, (Float) def).apply();
        else if (def instanceof Long)
            preferences.edit().putLong(key, (Long) def).apply();
    }

    public void saveHistory(Context ctx, String str){
        SharedPreferences sp = ctx.getSharedPreferences("search_history", ctx.MODE_PRIVATE);
        String history = sp.getString("history", "");
        StringBuilder append = new StringBuilder(history)
                .append(str + ",");
        // The term is saved only if the history does not already contain it followed by a comma.
        // With "math,art,", saving "art" changes nothing, while saving "music" gives
        // "math,art,music,".
        if (!history.contains(str + ",")) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("history", append.toString());
            edit.commit();
        }
    }

    public String[] getHistory(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences("search_history", ctx.MODE_PRIVATE);
        String history = sp.getString("history", "");
        // The trailing comma leaves no empty last entry, so "math,art," gives two entries; an
        // empty history gives one empty string.
        String[] histories = history.split(",");

        // Terms are appended at the end, so indexes 0 to 49 are the 50 earliest saved terms.
        if (histories.length > 50) {
            String[] newHistories = new String[50];
            System.arraycopy(histories, 0, newHistories, 0, 50);
            return newHistories;
        }
        return histories;
    }

    public void clearHistory(Context ctx){
        SharedPreferences sp = ctx.getSharedPreferences("search_history", ctx.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // clear empties the whole search_history file, and commit writes it synchronously.
        edit.clear();
        edit.commit();
    }
}
