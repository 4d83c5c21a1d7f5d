// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.ColumnEntity;
import org.xutils.db.table.ColumnUtils;
import org.xutils.db.table.DbModel;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** DbManager on the platform SQLiteDatabase; one instance per database name. */
public final class DbManagerImpl implements DbManager {
    private static final HashMap<String, DbManagerImpl> INSTANCES = new HashMap<>();

    private final DaoConfig daoConfig;
    private final SQLiteDatabase database;
    private final Set<String> createdTables = new HashSet<>();

    private DbManagerImpl(DaoConfig config) throws DbException {
        this.daoConfig = config;
        this.database = x.app().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        if (config.getDbOpenListener() != null) config.getDbOpenListener().onDbOpened(this);
        int oldVersion = database.getVersion();
        int newVersion = config.getDbVersion();
        if (oldVersion != newVersion) {
            if (oldVersion != 0) {
                if (config.getDbUpgradeListener() != null) {
                    config.getDbUpgradeListener().onUpgrade(this, oldVersion, newVersion);
                } else {
                    dropDb();
                }
            }
            database.setVersion(newVersion);
        }
    }

    public static synchronized DbManager getInstance(DaoConfig daoConfig) {
        DbManagerImpl db = INSTANCES.get(daoConfig.getDbName());
        if (db == null) {
            try {
                db = new DbManagerImpl(daoConfig);
            } catch (DbException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(daoConfig.getDbName(), db);
        }
        return db;
    }

    @Override
    public DaoConfig getDaoConfig() {
        return daoConfig;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Any operation creates the bean's table on first use, reads and deletes included. xUtils3
     * creates tables only when saving, and its reads and deletes return early when the table does
     * not exist.
     */
    private <T> TableEntity<T> table(Class<T> entityType) throws DbException {
        TableEntity<T> table = TableEntity.get(entityType);
        synchronized (createdTables) {
            if (!createdTables.contains(table.getName())) {
                try {
                    table.create(database);
                } catch (SQLException e) {
                    throw new DbException(e);
                }
                createdTables.add(table.getName());
            }
        }
        return table;
    }

    Cursor query(String sql) throws DbException {
        try {
            return database.rawQuery(sql, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void execSQL(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private int executeUpdateDelete(String sql, List<Object> args) throws DbException {
        try {
            SQLiteStatement statement = database.compileStatement(sql);
            try {
                for (int i = 0; i < args.size(); i++) ColumnUtils.bind(statement, i + 1, args.get(i));
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public void saveOrUpdate(Object entity) throws DbException {
        if (entity instanceof List) {
            List<?> entities = (List<?>) entity;
            if (entities.isEmpty()) return;
            TableEntity<?> table = table(entities.get(0).getClass());
            database.beginTransaction();
            try {
                for (Object item : entities) table.replace(database, item);
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                throw new DbException(e);
            } finally {
                database.endTransaction();
            }
        } else {
            try {
                table(entity.getClass()).replace(database, entity);
            } catch (SQLException e) {
                throw new DbException(e);
            }
        }
    }

    @Override
    public void delete(Class<?> entityType) throws DbException {
        executeUpdateDelete("DELETE FROM \"" + table(entityType).getName() + "\"", new ArrayList<>());
    }

    @Override
    public int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        String sql = "DELETE FROM \"" + table(entityType).getName() + "\"";
        if (whereBuilder != null && whereBuilder.toString().length() > 0) sql += " WHERE " + whereBuilder;
        return executeUpdateDelete(sql, new ArrayList<>());
    }

    @Override
    public void update(Object entity, String... updateColumnNames) throws DbException {
        TableEntity<?> table = table(entity.getClass());
        ColumnEntity id = table.getId();
        Object idValue = id.getColumnValue(entity);
        if (idValue == null) throw new DbException("update: id of " + entity.getClass().getName() + " is not set");
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table.getName()).append("\" SET ");
        List<Object> args = new ArrayList<>();
        for (ColumnEntity column : table.getColumns()) {
            if (column == id || !named(column.getName(), updateColumnNames)) continue;
            if (!args.isEmpty()) sql.append(", ");
            sql.append('"').append(column.getName()).append("\"=?");
            args.add(column.getColumnValue(entity));
        }
        if (args.isEmpty()) return;
        sql.append(" WHERE \"").append(id.getName()).append("\"=?");
        args.add(idValue);
        executeUpdateDelete(sql.toString(), args);
    }

    private static boolean named(String columnName, String[] names) {
        if (names == null || names.length == 0) return true;
        for (String name : names) {
            if (columnName.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    @Override
    public int update(Class<?> entityType, WhereBuilder whereBuilder, KeyValue... nameValuePairs) throws DbException {
        if (nameValuePairs == null || nameValuePairs.length == 0) return 0;
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table(entityType).getName()).append("\" SET ");
        List<Object> args = new ArrayList<>();
        for (KeyValue pair : nameValuePairs) {
            if (!args.isEmpty()) sql.append(", ");
            sql.append('"').append(pair.key).append("\"=?");
            args.add(ColumnUtils.convert2DbValue(pair.value));
        }
        if (whereBuilder != null && whereBuilder.toString().length() > 0) sql.append(" WHERE ").append(whereBuilder);
        return executeUpdateDelete(sql.toString(), args);
    }

    @Override
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        TableEntity<T> table = table(entityType);
        String sql = "SELECT * FROM \"" + table.getName() + "\" WHERE "
                + WhereBuilder.b(table.getId().getName(), "=", idValue) + " LIMIT 1";
        try (Cursor cursor = query(sql)) {
            return cursor.moveToFirst() ? table.fromCursor(cursor) : null;
        }
    }

    @Override
    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = new ArrayList<>();
        try (Cursor cursor = query(sqlInfo.getSql())) {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    model.add(cursor.getColumnName(i), cursor.getString(i));
                }
                result.add(model);
            }
        }
        return result;
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, table(entityType));
    }

    @Override
    public void dropTable(Class<?> entityType) throws DbException {
        TableEntity<?> table = TableEntity.get(entityType);
        execSQL("DROP TABLE IF EXISTS \"" + table.getName() + "\"");
        synchronized (createdTables) {
            createdTables.remove(table.getName());
        }
    }

    @Override
    public void dropDb() throws DbException {
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = query("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT IN ('sqlite_sequence', 'android_metadata')")) {
            while (cursor.moveToNext()) tables.add(cursor.getString(0));
        }
        for (String table : tables) {
            execSQL("DROP TABLE IF EXISTS \"" + table.replace("\"", "\"\"") + "\"");
        }
        synchronized (createdTables) {
            createdTables.clear();
        }
    }
}
