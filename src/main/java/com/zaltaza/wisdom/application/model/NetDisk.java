/*
 * Plain mutable bean for one cloud-disk entry. The no-argument constructor leaves every field at
 * its default for the setters to fill, and the ten-argument constructor sets all of them in
 * declaration order. id and parentId are boxed Long, so either may be null, while the other
 * numbers are primitives that default to 0 and the strings default to null.
 */
package com.zaltaza.wisdom.application.model;

/**
 * A cloud-disk entry (type 0 folder, 1 file), as listed by the server; NetDiskDao also keeps the
 * finished uploads of the transfer list in this shape.
 */
public class NetDisk {

    private Long id;
    private String name;
    private Long parentId;
    /**
     * Held as an int, so values above 2147483647 cannot be stored, unlike updateTime, which is a
     * long.
     */
    private int size;
    private long updateTime;
    /**
     * Only the int is kept; nothing here checks that it is one of the documented values.
     */
    private int type;
    private String suffix;
    private int isDelete;
    private String link;
    private String img;

    public NetDisk() {
    }

    /**
     * The arguments follow field order; size, updateTime, type and isDelete are adjacent numbers,
     * so swapped arguments compile without complaint, for example passing a time as size.
     */
    public NetDisk(Long id, String name, Long parentId, int size, long updateTime, int type, String suffix,
                   int isDelete, String link, String img) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.size = size;
        this.updateTime = updateTime;
        this.type = type;
        this.suffix = suffix;
        this.isDelete = isDelete;
        this.link = link;
        this.img = img;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
