/*
 * Groups the spaces of different kinds (teaching group, grade, class, team and school) as one
 * holder with a separate nullable slot for each kind. Each kind is a plain nested bean with its
 * own identifying strings (course, grade, class, team or organization) and a SpaceDetailInfoEntity
 * that carries the common name, photo, managers and member text. Nothing ties the slots together:
 * they are filled independently through setters, and no check keeps any of them set or consistent.
 * BaseSpaceListEntity stands apart as a flat five-string record implementing Parcelable, so it can
 * be written into an Android Parcel and read back in the same field order.
 */
package com.zaltaza.wisdom.social.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * @describe 不同角色下的分组空间——班级、年级、教学组、小组
 */
public class SpaceListEntity{

    /**
     * No constructor sets the kind slots, so each one reads as null until its setter runs; a
     * reader gets null for any kind that was never filled.
     */
    private TeachSpaceEntity teachSpaceEntity;
    private GradeSpaceEntity gradeSpaceEntity;
    private ClassSpaceEntity classSpaceEntity;

    private GroupSpaceEntity groupSpaceEntity;

    public SchoolSpaceEntity getSchoolSpaceEntity() {
        return schoolSpaceEntity;
    }

    public void setSchoolSpaceEntity(SchoolSpaceEntity schoolSpaceEntity) {
        this.schoolSpaceEntity = schoolSpaceEntity;
    }

    /**
     * Fifth slot, declared after its accessors. Like the others it stays null until
     * setSchoolSpaceEntity is called.
     */
    private SchoolSpaceEntity schoolSpaceEntity;

    public TeachSpaceEntity getTeachSpaceEntity() {
        return teachSpaceEntity;
    }

    public void setTeachSpaceEntity(TeachSpaceEntity teachSpaceEntity) {
        this.teachSpaceEntity = teachSpaceEntity;
    }

    public GradeSpaceEntity getGradeSpaceEntity() {
        return gradeSpaceEntity;
    }

    public void setGradeSpaceEntity(GradeSpaceEntity gradeSpaceEntity) {
        this.gradeSpaceEntity = gradeSpaceEntity;
    }

    public ClassSpaceEntity getClassSpaceEntity() {
        return classSpaceEntity;
    }

    public void setClassSpaceEntity(ClassSpaceEntity classSpaceEntity) {
        this.classSpaceEntity = classSpaceEntity;
    }

    public GroupSpaceEntity getGroupSpaceEntity() {
        return groupSpaceEntity;
    }

    public void setGroupSpaceEntity(GroupSpaceEntity groupSpaceEntity) {
        this.groupSpaceEntity = groupSpaceEntity;
    }


    /**
     * A team space: teamId and teamName identify the team, spaceId names its space, and
     * spaceDetailInfo holds the shared details. The outer spaceId and the one inside
     * spaceDetailInfo are independent fields, so setting one leaves the other unchanged.
     */
    public static class GroupSpaceEntity {

        private String teamName;
        private String spaceId;
        private String teamId;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        private SpaceDetailInfoEntity spaceDetailInfo;


        public SpaceDetailInfoEntity getSpaceDetailInfo() {
            return spaceDetailInfo;
        }

        public void setSpaceDetailInfo(SpaceDetailInfoEntity spaceDetailInfo) {
            this.spaceDetailInfo = spaceDetailInfo;
        }
    }


    /**
     * 班级实体类
     */
    public  static class ClassSpaceEntity {

        /**
         * Besides its own class id and name, a class record keeps gradeName and gradeId, so it can
         * name its grade without a GradeSpaceEntity in the holder.
         */
        private SpaceDetailInfoEntity spaceDetailInfo;
        private String spaceId;
        private String gradeName;
        private String gradeId;
        private String classId;
        private String className;

        public SpaceDetailInfoEntity getSpaceDetailInfo() {
            return spaceDetailInfo;
        }

        public void setSpaceDetailInfo(SpaceDetailInfoEntity spaceDetailInfo) {
            this.spaceDetailInfo = spaceDetailInfo;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    /**
     * Common details referenced by every kind here (team, class, grade, teaching group and school
     * each hold one). Every field is a plain String with no parsing or validation in this class,
     * so list-like values such as manager ids or members stay in whatever single-string form they
     * arrive in.
     */
    public static class SpaceDetailInfoEntity {

        private String spaceName;
        private String organizationType;
        private String spaceId;
        private String spaceManagersIds;
        private String spacePhoto;
        private String spaceManagers;
        private String outerId;
        private String spaceMember;
        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public String getOrganizationType() {
            return organizationType;
        }

        public void setOrganizationType(String organizationType) {
            this.organizationType = organizationType;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getSpaceManagersIds() {
            return spaceManagersIds;
        }

        public void setSpaceManagersIds(String spaceManagersIds) {
            this.spaceManagersIds = spaceManagersIds;
        }

        public String getSpacePhoto() {
            return spacePhoto;
        }

        public void setSpacePhoto(String spacePhoto) {
            this.spacePhoto = spacePhoto;
        }

        public String getSpaceManagers() {
            return spaceManagers;
        }

        public void setSpaceManagers(String spaceManagers) {
            this.spaceManagers = spaceManagers;
        }

        public String getOuterId() {
            return outerId;
        }

        public void setOuterId(String outerId) {
            this.outerId = outerId;
        }

        public String getSpaceMember() {
            return spaceMember;
        }

        public void setSpaceMember(String spaceMember) {
            this.spaceMember = spaceMember;
        }
    }

    /**
     * A flat space record separate from the kind beans: it holds no SpaceDetailInfoEntity and no
     * kind-specific ids, and its singular spaceManager field is distinct from spaceManagers in
     * SpaceDetailInfoEntity. Implementing Parcelable lets it travel through Android Parcels, for
     * example inside an Intent or Bundle.
     */
    public static class BaseSpaceListEntity implements Parcelable {

        private String spaceName;
        private String spacePhoto;
        private String spaceId;
        private String spaceMember;
        private String spaceManager;

        public BaseSpaceListEntity(String spaceName, String spacePhoto, String spaceId, String spaceMember, String spaceManager) {
            this.spaceName = spaceName;
            this.spacePhoto = spacePhoto;
            this.spaceId = spaceId;
            this.spaceMember = spaceMember;
            this.spaceManager = spaceManager;
        }

        /**
         * Leaves all five strings null. A record built this way still parcels, because
         * Parcel.writeString accepts null and readString returns it.
         */
        public BaseSpaceListEntity() {

        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public String getSpacePhoto() {
            return spacePhoto;
        }

        public void setSpacePhoto(String spacePhoto) {
            this.spacePhoto = spacePhoto;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getSpaceMember() {
            return spaceMember;
        }

        public void setSpaceMember(String spaceMember) {
            this.spaceMember = spaceMember;
        }

        public String getSpaceManager() {
            return spaceManager;
        }

        public void setSpaceManager(String spaceManager) {
            this.spaceManager = spaceManager;
        }


        /**
         * Reads the five strings in exactly the order writeToParcel wrote them. Parcel values are
         * positional, so reordering either side would, for example, put the photo into spaceName.
         */
        protected BaseSpaceListEntity(Parcel in) {
            spaceName = in.readString();
            spacePhoto = in.readString();
            spaceId = in.readString();
            spaceMember = in.readString();
            spaceManager = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order (name, photo, id, member, manager) is the contract the Parcel constructor
            // reads back. Flags are ignored because there are no nested Parcelables.
            dest.writeString(spaceName);
            dest.writeString(spacePhoto);
            dest.writeString(spaceId);
            dest.writeString(spaceMember);
            dest.writeString(spaceManager);
        }

        @Override
        public int describeContents() {
            // Zero because no field is a file descriptor.
            return 0;
        }

        /**
         * The Android Parcelable mechanism looks up this static field by the exact name CREATOR to
         * rebuild instances. createFromParcel hands the Parcel to the protected constructor.
         */
        public static final Creator<BaseSpaceListEntity> CREATOR = new Creator<BaseSpaceListEntity>() {
            @Override
            public BaseSpaceListEntity createFromParcel(Parcel in) {
                return new BaseSpaceListEntity(in);
            }

            @Override
            public BaseSpaceListEntity[] newArray(int size) {
                // Used when an array of these records is unparceled; every slot starts as null.
                return new BaseSpaceListEntity[size];
            }
        };
    }


    /**
     * 年级
     */
    public static class GradeSpaceEntity{

        /**
         * spaceId : `1492057748524`
         * gradeName : 一年级
         * gradeId : `1492057748524`
         */

        private String spaceId;
        /**
         * The grade name sits next to its id and spaceDetailInfo. Nothing checks that this spaceId
         * matches the spaceId inside the detail.
         */
        private String gradeName;
        private SpaceDetailInfoEntity spaceDetailInfo;
        private String gradeId;

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public SpaceDetailInfoEntity getSpaceDetailInfo() {
            return spaceDetailInfo;
        }

        public void setSpaceDetailInfo(SpaceDetailInfoEntity spaceDetailInfo) {
            this.spaceDetailInfo = spaceDetailInfo;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }
    }

    //教学组
    public static class TeachSpaceEntity {

        /**
         * A teaching-group space is identified by the course it covers (courseId and courseName),
         * plus its spaceId and shared details.
         */
        private String spaceId;
        private String courseName;
        private String courseId;
        private SpaceDetailInfoEntity spaceDetailInfo;

        public SpaceDetailInfoEntity getSpaceDetailInfo() {
            return spaceDetailInfo;
        }

        public void setSpaceDetailInfo(SpaceDetailInfoEntity spaceDetailInfo) {
            this.spaceDetailInfo = spaceDetailInfo;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }
    }

    public static class SchoolSpaceEntity{
        /**
         * A school space is identified by organizationId and organizationName rather than by a
         * school-specific id.
         */
        private String organizationId;
        private String spaceId;
        private String organizationName;

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public SpaceDetailInfoEntity getSpaceDetailInfo() {
            return spaceDetailInfo;
        }

        public void setSpaceDetailInfo(SpaceDetailInfoEntity spaceDetailInfo) {
            this.spaceDetailInfo = spaceDetailInfo;
        }

        private SpaceDetailInfoEntity spaceDetailInfo;

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }


    }


}
