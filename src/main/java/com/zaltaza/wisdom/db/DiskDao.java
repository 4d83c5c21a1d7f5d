/*
 * Singleton data access for DiskBean rows on top of the shared database configuration. Every
 * method catches DbException and prints it. Writes then fail silently, and lookups return null, so
 * callers must tell null (error) from an empty list. Removal comes in two kinds: hard deletes by
 * ID, by parentId or for every row, and soft deletes that set isdelete from 0 to 1.
 */
package com.zaltaza.wisdom.db;

import com.zaltaza.wisdom.application.model.DiskBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DiskDao {
    private DbManager db;
    private static DiskDao instance;

    private DiskDao() {
        // Opens the database through the shared config, so this DAO and any other user of DbConfig
        // work on the same file.
        db = x.getDb(DbConfig.getConfig());
    }

    public static DiskDao getInstance() {
        // Lazy creation: the first caller builds the instance and later callers get the same one.
        if (instance == null) {
            instance = new DiskDao();
        }
        return instance;
    }

    public void saveDisk(DiskBean item) {
        try {
            // Inserts a new row or updates the existing one with the same primary key.
            db.saveOrUpdate(item);
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }


    public void deleteById(String id) {
        try {
            db.delete(DiskBean.class, org.xutils.db.sqlite.WhereBuilder.b("ID", "=", id));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }


    public void deleteByParentId(String parentId) {
        try {
            db.delete(DiskBean.class, org.xutils.db.sqlite.WhereBuilder.b("parentId", "=", parentId));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            db.delete(DiskBean.class);
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public void updateFields(DiskBean diskBean, String... fields) {
        try {
            db.update(diskBean, fields);
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public void markDeleted(long item_id) {
        try {
            // Only rows still at isdelete 0 change; for ID 5 already marked 1, no row is affected.
            db.update(DiskBean.class, org.xutils.db.sqlite.WhereBuilder.b("ID", "=", item_id).and("isdelete", "=", 0),
                    new KeyValue("isdelete", 1));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public void markChildrenDeleted(long parent_id) {
        try {
            // Marks only direct children with this parentId; deeper descendants keep their flag.
            db.update(DiskBean.class, org.xutils.db.sqlite.WhereBuilder.b("parentId", "=", parent_id)
                            .and("isdelete", "=", 0),
                    new KeyValue("isdelete", 1));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public DiskBean findById(Object id) {
        try {
            // Returns null both when no row has this id and when the query fails.
            return db.findById(DiskBean.class, id);
        } catch (DbException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<DbModel> queryRaw(String sql) {
        try {
            // Runs the given SQL text as is and returns the raw column maps.
            return db.findDbModelAll(new org.xutils.db.sqlite.SqlInfo(sql));
        } catch (DbException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<DiskBean> findByParentId(long parent_id) {
        try {
            // No isdelete filter is applied, so soft-deleted children are returned too.
            return db.selector(DiskBean.class)
                    .where("parentId", "=", parent_id).findAll();
        } catch (DbException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void dropDatabase() {
        try {
            // Drops every table in this database; dropTable below removes only the DiskBean table.
            db.dropDb();
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public void dropTable() {
        try {
            db.dropTable(DiskBean.class);
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }
}
