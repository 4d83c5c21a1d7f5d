/*
 * Holds the user returned by the login call: profile, role, organization, token and the list of
 * the user's grade, class and course pairings. Every field has a getter and none has a setter, so
 * the object is read as delivered. The course entries keep grade, class and course as separate
 * maps whose fields are typed Object.
 */
package com.zaltaza.wisdom.login.model;

import java.util.List;

/**
 * The logged-in user as the login call returns it.
 */
public class User {

    private String account;
    private String accountID;
    private String birthday;
    private String documentNumber;
    private String documentType;
    private String dutyId;
    private String dutyName;
    private String email;
    private String name;
    private String nativePlace;
    private String organizationId;
    private String perfect;
    private String phoneNumber;
    private String photo;
    private String roleId;
    private String roleName;
    private String sex;
    private String studentName;
    /**
     * Returned as stored; nothing here validates or refreshes it.
     */
    private String token;
    private String userId;
    /**
     * Each entry groups one grade, one class and one course; a null list is passed through
     * unchanged.
     */
    private List<CourseListBean> courseList;

    public String getAccount() {
        return account;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPerfect() {
        return perfect;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSex() {
        return sex;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class CourseListBean {
        private GradeMapBean gradeMap;
        private ClassMapBean classMap;
        private CourseMapBean courseMap;

        public GradeMapBean getGradeMap() {
            return gradeMap;
        }

        public ClassMapBean getClassMap() {
            return classMap;
        }

        public CourseMapBean getCourseMap() {
            return courseMap;
        }

        public static class GradeMapBean {
            /**
             * Both values are typed Object, so a caller must check the runtime type, string or
             * number, before comparing or printing them.
             */
            private Object gradeLevel;
            private Object name;

            public Object getGradeLevel() {
                return gradeLevel;
            }

            public Object getName() {
                return name;
            }
        }

        public static class ClassMapBean {
            /**
             * Typed Object like the grade map, so id needs converting before it is compared with
             * the int class ids of ChooseClassInfo.
             */
            private Object id;
            private Object name;

            public Object getId() {
                return id;
            }

            public Object getName() {
                return name;
            }
        }

        public static class CourseMapBean {
            /**
             * Also typed Object; ChooseCourseInfo and HomeWorkHomePageListInfo hold course ids as
             * int, so a comparison needs a conversion first.
             */
            private Object id;
            private Object name;

            public Object getId() {
                return id;
            }

            public Object getName() {
                return name;
            }
        }
    }
}
