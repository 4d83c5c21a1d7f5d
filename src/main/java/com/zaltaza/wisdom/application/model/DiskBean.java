/*
 * Row type of the xUtils table named disk, with three columns; ID is marked as the id column, and
 * the class has no accessors, so the fields are reached only through the database library.
 */
package com.zaltaza.wisdom.application.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A cloud-disk entry in the xUtils database (db.DiskDao), with the columns DiskDao queries.
 */
@Table(name = "disk")
public class DiskBean {

    @Column(name = "ID", isId = true)
    private long id;
    @Column(name = "parentId")
    private long parentId;
    @Column(name = "isdelete")
    private int isdelete;
}
