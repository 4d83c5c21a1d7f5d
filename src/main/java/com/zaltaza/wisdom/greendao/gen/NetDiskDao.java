/*
 * Maps NetDisk entities to rows of the NET_DISK SQLite table for greenDAO, keyed by a nullable
 * Long id stored in the _id column. The Properties order, the CREATE TABLE columns, the bind
 * indexes in both bindValues methods and the cursor offsets in both readEntity methods must all
 * agree: column n is bind index n+1 and cursor offset n. Nullable Long and String fields are bound
 * only when non-null. The int and long fields are NOT NULL columns and are bound every time.
 */
package com.zaltaza.wisdom.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zaltaza.wisdom.application.model.NetDisk;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NetDiskDao extends AbstractDao<NetDisk, Long> {

    public static final String TABLENAME = "NET_DISK";

    /**
     * Column descriptors for queries. The first argument is the column ordinal, the boolean marks
     * the primary key, and the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        public final static Property parentIdProperty = new Property(2, Long.class, "parentId", false, "PARENT_ID");
        public final static Property sizeProperty = new Property(3, int.class, "size", false, "SIZE");
        public final static Property updateTimeProperty = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property typeProperty = new Property(5, int.class, "type", false, "TYPE");
        public final static Property suffixProperty = new Property(6, String.class, "suffix", false, "SUFFIX");
        public final static Property isDeleteProperty = new Property(7, int.class, "isDelete", false, "IS_DELETE");
        public final static Property linkProperty = new Property(8, String.class, "link", false, "LINK");
        public final static Property imgProperty = new Property(9, String.class, "img", false, "IMG");
    }


    public NetDiskDao(DaoConfig config) {
        super(config);
    }
    
    public NetDiskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the id an SQLite rowid alias. A row inserted with a null
        // id therefore gets a fresh rowid, which updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"NET_DISK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" INTEGER," + // 2: parentId
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: updateTime
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"SUFFIX\" TEXT," + // 6: suffix
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 7: isDelete
                "\"LINK\" TEXT," + // 8: link
                "\"IMG\" TEXT);"); // 9: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_DISK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetDisk entity) {
        // Clearing first matters because the statement is reused. A null field is simply not
        // bound, and after clearBindings an unbound parameter is NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
        // Primitive fields are bound every time, matching their NOT NULL columns; int values widen
        // to long.
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getType());
 
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(7, suffix);
        }
        stmt.bindLong(8, entity.getIsDelete());
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(9, link);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(10, img);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetDisk entity) {
        // Same binding as the DatabaseStatement form, for a raw SQLiteStatement; a column change
        // must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getType());
 
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(7, suffix);
        }
        stmt.bindLong(8, entity.getIsDelete());
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(9, link);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(10, img);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset, the first of this entity's ten columns in the cursor; a NULL
        // there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NetDisk readEntity(Cursor cursor, int offset) {
        // Builds the entity from ten consecutive columns starting at offset, in ordinal order.
        // Each nullable column is tested with isNull first, so a NULL becomes null rather than a
        // number or string read from the cursor.
        NetDisk entity = new NetDisk( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parentId
            cursor.getInt(offset + 3), // size
            cursor.getLong(offset + 4), // updateTime
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // suffix
            cursor.getInt(offset + 7), // isDelete
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // link
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // img
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NetDisk entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // readEntity, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSize(cursor.getInt(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setSuffix(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsDelete(cursor.getInt(offset + 7));
        entity.setLink(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NetDisk entity, long rowId) {
        // Copies the rowid returned by the insert into the entity, so the entity holds its key
        // afterwards; the same rowid is returned boxed.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NetDisk entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NetDisk entity) {
        // An entity counts as keyed only when its id is non-null; the entity itself must not be
        // null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for NetDisk rows.
        return true;
    }
    
}
