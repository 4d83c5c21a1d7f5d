/*
 * Holds one resource list entry (covers, names, counts, book and course labels, file links and a
 * local pdf path) and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order. The protected Parcel constructor reads them back in that
 * same order, and CREATOR is the entry point the platform calls to rebuild an instance. Outside
 * the parcel pair the class only stores values: the public constructors and setters fill fields
 * and the getters return them unchanged. There are no checks or defaults beyond Java's zero and
 * null.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Resource实体类
 */

public class NewResource implements Parcelable {
    /**
     * Boxed so it can be null; writeToParcel records that case with a presence byte instead of
     * writing a long.
     */
    private Long id;
    private String cover;
    private String videoCover;//视频封面
    private String appCover;
    private String name;
    /**
     * Stored as an int here, while ResourceDetail keeps its file size as a String, so copying
     * between the two needs a conversion.
     */
    private int fileSize;
    private int collectCount;
    private int browseCount;
    private int downloadCount;
    private String gradeName;
    private String courseName;
    private String bookId;
    private String bookName;
    private String bookVersionName;
    private int isCollect;//为0没有收藏，1为收藏
    private String suffixType;//资源后缀类型
    private String suffix;//资源后缀
    private String link;
    private String pdflink;//pdf路径URL
    private String pdfPath;//pdf本地路径
    private int isProhibit;//是否被禁用0为否
    private String attribute;
    private String score;//平均分
    private String channelName;
    /**
     * time as a long and createTime as a String are separate fields; nothing in this class
     * converts one into the other.
     */
    private long time;
    private String downUrl;
    private String createTime;
    private String resourceName;
    /**
     * No constructor assigns this list; it is filled only through setChapterResultList.
     */
    private List<ChapterEntity> chapterResultList;

    /**
     * Parameters come in their own order, not the field declaration order (score comes before
     * browseCount, and appCover is last), so positional callers must follow this signature
     * exactly. Swapping two String arguments such as cover and name still compiles.
     */
    public NewResource(Long id, String cover, String name, int fileSize, int collectCount, int downloadCount, String gradeName, String courseName, String bookId, String bookName, String bookVersionName, String score, int browseCount, int isCollect, String videoCover, String suffixType, String suffix, String link, String pdflink, int isProhibit, String attribute, String channelName, String pdfPath, long time, String downUrl, String createTime, String resourceName, String appCover) {
        this.id = id;
        this.cover = cover;
        this.name = name;
        this.fileSize = fileSize;
        this.collectCount = collectCount;
        this.downloadCount = downloadCount;
        this.gradeName = gradeName;
        this.courseName = courseName;
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookVersionName = bookVersionName;
        this.score = score;
        this.browseCount = browseCount;
        this.isCollect = isCollect;
        this.videoCover = videoCover;
        this.suffixType = suffixType;
        this.suffix = suffix;
        this.link = link;
        this.pdflink = pdflink;
        this.isProhibit = isProhibit;
        this.attribute = attribute;
        this.channelName = channelName;
        this.pdfPath = pdfPath;
        this.time = time;
        this.downUrl = downUrl;
        this.createTime = createTime;
        this.resourceName = resourceName;
        this.appCover = appCover;
    }

    /**
     * Leaves every field at Java's default: null for references and 0 for the ints and the long.
     */
    public NewResource() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookVersionName() {
        return bookVersionName;
    }

    public void setBookVersionName(String bookVersionName) {
        this.bookVersionName = bookVersionName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getSuffixType() {
        return suffixType;
    }

    public void setSuffixType(String suffixType) {
        this.suffixType = suffixType;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * getPdfLink/setPdfLink and getPdflink/setPdflink further down read and write the same pdflink
     * field, so either spelling sees changes made through the other.
     */
    public String getPdfLink() {
        return pdflink;
    }

    public void setPdfLink(String pdflink) {
        this.pdflink = pdflink;
    }

    public int getIsProhibit() {
        return isProhibit;
    }

    public void setIsProhibit(int isProhibit) {
        this.isProhibit = isProhibit;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getPdflink() {
        return pdflink;
    }

    public void setPdflink(String pdflink) {
        this.pdflink = pdflink;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public List<ChapterEntity> getChapterResultList() {
        return chapterResultList;
    }

    public void setChapterResultList(List<ChapterEntity> chapterResultList) {
        this.chapterResultList = chapterResultList;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAppCover() {
        return appCover;
    }

    public void setAppCover(String appCover) {
        this.appCover = appCover;
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values carries a file descriptor, which holds here
        // because only bytes, ints, longs and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id may be null, so a presence byte comes first. A null id writes just 0; an id of 42
        // writes 1 followed by the long 42.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        // Every write from here on must match the reads in the Parcel constructor one-for-one in
        // type and position. A new field has to be inserted at the same point in both, or every
        // later read lands on the wrong bytes.
        dest.writeString(this.cover);
        dest.writeString(this.name);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.downloadCount);
        dest.writeString(this.gradeName);
        dest.writeString(this.courseName);
        dest.writeString(this.bookId);
        dest.writeString(this.bookName);
        dest.writeString(this.bookVersionName);
        dest.writeString(this.score);
        dest.writeInt(this.browseCount);
        dest.writeInt(this.isCollect);
        dest.writeString(this.videoCover);
        dest.writeString(this.suffixType);
        dest.writeString(this.suffix);
        dest.writeString(this.link);
        dest.writeString(this.pdflink);
        dest.writeInt(this.isProhibit);
        dest.writeString(this.pdfPath);
        dest.writeLong(this.time);
        dest.writeString(this.downUrl);
        dest.writeString(this.createTime);
        dest.writeString(this.resourceName);
        dest.writeString(this.attribute);
        dest.writeString(this.channelName);
        dest.writeString(this.appCover);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; in the code shown, only
     * CREATOR.createFromParcel calls it.
     */
    protected NewResource(Parcel in) {
        // A 0 byte means no id was written, so no long follows and the next read is cover; any
        // other byte means a long id comes next.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.cover = in.readString();
        this.name = in.readString();
        this.fileSize = in.readInt();
        this.collectCount = in.readInt();
        this.downloadCount = in.readInt();
        this.gradeName = in.readString();
        this.courseName = in.readString();
        this.bookId = in.readString();
        this.bookName = in.readString();
        this.bookVersionName = in.readString();
        this.score = in.readString();
        this.browseCount = in.readInt();
        this.isCollect = in.readInt();
        this.videoCover = in.readString();
        this.suffixType = in.readString();
        this.suffix = in.readString();
        this.link = in.readString();
        this.pdflink = in.readString();
        this.isProhibit = in.readInt();
        this.pdfPath = in.readString();
        this.time = in.readLong();
        this.downUrl = in.readString();
        this.createTime = in.readString();
        this.resourceName = in.readString();
        this.attribute = in.readString();
        this.channelName = in.readString();
        this.appCover = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<NewResource> CREATOR = new Parcelable.Creator<NewResource>() {
        @Override
        public NewResource createFromParcel(Parcel source) {
            return new NewResource(source);
        }

        @Override
        public NewResource[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new NewResource[size];
        }
    };
}
