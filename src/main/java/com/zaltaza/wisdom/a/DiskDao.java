package com.zaltaza.wisdom.a;

import com.zaltaza.wisdom.application.model.DiskBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.c;
import org.xutils.common.a.e;
import org.xutils.db.a.d;
import org.xutils.ex.DbException;

public class DiskDao {
    private DbManager db;
    private static DiskDao instance;

    private DiskDao() {
        db = c.a(DbConfig.getConfig());
    }

    public static DiskDao getInstance() {
        if (instance == null) {
            instance = new DiskDao();
        }
        return instance;
    }

    public void saveDisk(DiskBean item) {
        try {
            db.saveOrUpdate(item);
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }


    public void deleteById(String id) {
        try {
            db.delete(DiskBean.class, org.xutils.db.sqlite.c.a("ID", "=", id));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }


    public void deleteByParentId(String parentId) {
        try {
            db.delete(DiskBean.class, org.xutils.db.sqlite.c.a("parentId", "=", parentId));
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
            db.update(DiskBean.class, org.xutils.db.sqlite.c.a("ID", "=", item_id).b("isdelete", "=", 0),
                    new e("isdelete", 1));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public void markChildrenDeleted(long parent_id) {
        try {
            db.update(DiskBean.class, org.xutils.db.sqlite.c.a("parentId", "=", parent_id)
                            .b("isdelete", "=", 0),
                    new e("isdelete", 1));
        } catch (DbException ex) {
            ex.printStackTrace();
        }
    }

    public DiskBean findById(Object id) {
        try {
            return db.findById(DiskBean.class, id);
        } catch (DbException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<d> queryRaw(String sql) {
        try {
            return db.findDbModelAll(new org.xutils.db.sqlite.a_2(sql));
        } catch (DbException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public List<DiskBean> findByParentId(long parent_id) {
        try {
            return db.selector(DiskBean.class)
                    .a("parentId", "=", parent_id).g();
        } catch (DbException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void dropDatabase() {
        try {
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
