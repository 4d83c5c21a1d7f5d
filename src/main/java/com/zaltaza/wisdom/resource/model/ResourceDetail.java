/*
 * Holds the full detail record of one resource as a plain bean: file and cover links, book,
 * course, chapter and grade labels, exam-paper data, uploader and school, counts, score and flags.
 * Most fields are Strings, including the collect and download counts, the file size and the
 * related lists. browseCount, isCollect and isProhibit are ints, and the related-resource page is
 * a JqGirdPageResult object. The three pdf and prohibit setters return this for chaining, and
 * every other setter returns void. Nothing validates or converts values, so unset fields stay null
 * or 0.
 */
package com.zaltaza.wisdom.resource.model;

import com.zaltaza.wisdom.application.model.JqGirdPageResult;

/**
 * Implements neither Parcelable nor Serializable, unlike NewResource and ResourceComment, so an
 * instance cannot be put into a Parcel or Java-serialized as it stands.
 */
public class ResourceDetail {
    /**
     * 资源id
     **/
    private String id;
    /**
     * The only related collection held as a typed object; the three list fields that follow are
     * raw Strings and would need parsing to become items.
     */
    private JqGirdPageResult jqGirdPageResult;//相关资源列表
    private String resourceDiscussList;//资源评论列表对象
    private String chapterResultList;//子章节列表
    private String courseResultList;//学科列表
    private String subjectResourceId;//专题资源id
    private String nodeId;//节点id
    private String file;
    private String fileValue;//文件路径
    private String createTime;//创建时间
    private String userId;//用户id
    private String userName;//用户名
    private String userPhoto;//用户头像
    private String schoolName;//学校名称
    /**
     * Stored as a String, so a check against a flag value compares text, not numbers; isFamous
     * works the same way.
     */
    private String isSubscribe;
    private String isFamous;//是否名师名课
    private String subjectId;//所属专题id
    private String resourceCount;//专题资源数量
    /**
     * The only count kept as an int. collectCount and downloadCount are Strings, so comparing or
     * adding them needs Integer.parseInt first, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private int browseCount;//资源点击量
    /**
     * A String here, the same type as NewResource.bookId, so the value passes between them without
     * conversion.
     */
    private String bookId;//教材id

    /**
     * 视频封面
     **/
    private String videoCover;

    /**
     * 资源题型
     **/
    private String typeId;

    /**
     * 年级id
     **/
    private String gradeId;

    /**
     * 试卷题型
     **/
    private String paperTypeId;

    /**
     * 试卷年份
     **/
    private String paperYear;

    /**
     * 试卷地区
     **/
    private String paperArea;

    /**
     * 资源渠道
     **/
    private String channelId;

    /**
     * 关键字
     **/
    private String keyWord;

    /**
     * 文件大小
     **/
    private String fileSize;

    /**
     * 资源课件效果图
     **/
    private String cover;

    /**
     * 资源地址
     **/
    private String link;

    /**
     * 资源原始名称
     **/
    private String resourceName;

    /**
     * 资源收集数
     **/
    private String collectCount;

    /**
     * Separate from the int isCollect field; this class never keeps the two in step.
     */
    private String collect;

    /**
     * 资源下载数
     **/
    private String downloadCount;

    /**
     * 责任人
     **/
    private String uploader;

    /**
     * 学校类型
     **/
    private String schoolType;

    /**
     * 学校表ID
     **/
    private String schoolId;

    /**
     * 资源课件名称
     **/
    private String name;

    private String attribute;
    /**
     * suffix and suffixType are independent Strings, and nothing here derives one from the other.
     */
    private String suffix; //文件名后缀
    private String suffixType; //后缀
    /**
     * summary and introduce hold description text in separate fields with separate accessors.
     */
    private String summary; //资源简介

    /**
     * 收藏标识(0:未收藏， 1:已收藏)
     **/
    private int isCollect;

    /**
     * 课程ID
     **/
    private String courseId;

    /**
     * 课程名称
     **/
    private String courseName;

    private String introduce;//资源简介


    /**
     * 版本ID
     **/
    private String versionId;

    private String internalOrganizationId;

    private String organizationCourseId;

    /**
     * 教材版本名称
     **/
    private String bookVersionName;

    /**
     * 教材章节ID
     **/
    private String chapterId;

    /**
     * 教材章节名称
     **/
    private String chapterName;

    /**
     * 教材名字
     **/
    private String bookName;

    /**
     * 年级名称
     **/
    private String gradeName;

    /**
     * Separate from cover and videoCover; each has its own accessor and none falls back to
     * another.
     */
    private String mediaCoverPage;

    /**
     * 评分
     **/
    private String score;

    private String houseId;
    private int isProhibit;//是否被禁用0为否
    /**
     * Shared by both accessor pairs, getPdfLink/setPdfLink and getPdflink/setPdflink, so a write
     * through either one is seen by both.
     */
    private String pdflink;//pdf文档连接

    public String getPdfLink() {
        return pdflink;
    }

    /**
     * Returns this, so calls can chain, as in detail.setPdfLink(url).setIsProhibit(0).
     */
    public ResourceDetail setPdfLink(String pdflink) {
        this.pdflink = pdflink;
        return this;
    }

    public int getIsProhibit() {
        return isProhibit;
    }

    /**
     * Returns this like the pdf setters; the int is stored without checking that it is 0 or 1.
     */
    public ResourceDetail setIsProhibit(int isProhibit) {
        this.isProhibit = isProhibit;
        return this;
    }

    public String getPdflink() {
        return pdflink;
    }

    public ResourceDetail setPdflink(String pdflink) {
        this.pdflink = pdflink;
        return this;
    }

    /**
     * The id is a String here, whereas NewResource uses a nullable Long, so copying between them
     * needs parsing and a null check.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }


    public void setCover(String cover) {
        this.cover = cover;
    }


    public String getCover() {
        return cover;
    }

    /**
     * fileValue and file are separate fields; setting one leaves the other unchanged.
     */
    public void setFileValue(String fileValue) {
        this.fileValue = fileValue;
    }

    public String getFileValue() {
        return fileValue;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public void setMediaCoverPage(String mediaCoverPage) {
        this.mediaCoverPage = mediaCoverPage;
    }

    public String getMediaCoverPage() {
        return mediaCoverPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes the size as text, while NewResource.setFileSize takes an int. Moving a value across
     * needs Integer.parseInt, which throws NumberFormatException on null or non-numeric input.
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * The count is stored as text; setting it does not touch browseCount or either collect field.
     */
    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAttribute() {
        return attribute;
    }

    /**
     * gradeId and gradeName are set independently, so changing the id does not update the name.
     */
    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Like bookId and bookName, courseId and courseName have separate setters; nothing keeps an id
     * and its name in step.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setInternalOrganizationId(String internalOrganizationId) {
        this.internalOrganizationId = internalOrganizationId;
    }

    public String getInternalOrganizationId() {
        return internalOrganizationId;
    }

    public void setOrganizationCourseId(String organizationCourseId) {
        this.organizationCourseId = organizationCourseId;
    }

    public String getOrganizationCourseId() {
        return organizationCourseId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookVersionName(String bookVersionName) {
        this.bookVersionName = bookVersionName;
    }

    public String getBookVersionName() {
        return bookVersionName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Paper type, year and area are plain Strings with no link to typeId; each setter changes only
     * its own field.
     */
    public void setPaperTypeId(String paperTypeId) {
        this.paperTypeId = paperTypeId;
    }

    public String getPaperTypeId() {
        return paperTypeId;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperArea(String paperArea) {
        this.paperArea = paperArea;
    }

    public String getPaperArea() {
        return paperArea;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsFamous(String isFamous) {
        this.isFamous = isFamous;
    }

    public String getIsFamous() {
        return isFamous;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Stored exactly as given, with no numeric range or format enforced.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * Stores any int; this setter does not enforce the 0/1 meaning given in the field comment.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setSuffixType(String suffixType) {
        this.suffixType = suffixType;
    }

    public String getSuffixType() {
        return suffixType;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCollect() {
        return collect;
    }

    /**
     * resourceName and name are distinct fields; setting one never fills the other.
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setSubjectResourceId(String subjectResourceId) {
        this.subjectResourceId = subjectResourceId;
    }

    public String getSubjectResourceId() {
        return subjectResourceId;
    }

    /**
     * Keeps the given object reference, so later changes to that object show through
     * getJqGirdPageResult.
     */
    public void setJqGirdPageResult(JqGirdPageResult jqGirdPageResult) {
        this.jqGirdPageResult = jqGirdPageResult;
    }

    public JqGirdPageResult getJqGirdPageResult() {
        return jqGirdPageResult;
    }

    /**
     * The count arrives as text like collectCount, so it must be parsed before any arithmetic.
     */
    public void setResourceCount(String resourceCount) {
        this.resourceCount = resourceCount;
    }

    public String getResourceCount() {
        return resourceCount;
    }

    /**
     * Takes the raw String; nothing here parses it into comment items.
     */
    public void setResourceDiscussList(String resourceDiscussList) {
        this.resourceDiscussList = resourceDiscussList;
    }

    public String getResourceDiscussList() {
        return resourceDiscussList;
    }

    /**
     * Has the same name as NewResource's chapterResultList but is typed String, not
     * List<ChapterEntity>, so values do not transfer directly.
     */
    public void setChapterResultList(String chapterResultList) {
        this.chapterResultList = chapterResultList;
    }

    public String getChapterResultList() {
        return chapterResultList;
    }

    public void setCourseResultList(String courseResultList) {
        this.courseResultList = courseResultList;
    }

    public String getCourseResultList() {
        return courseResultList;
    }


    /**
     * Kept apart from userId and userName; this class does not relate the uploader to either of
     * them.
     */
    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }
}
