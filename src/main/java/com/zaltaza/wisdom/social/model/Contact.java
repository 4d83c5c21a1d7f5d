/*
 * Wraps the list of people the user can reach. Each entry has server fields that are read-only
 * here and two writable fields, pinyin and firstLetter. Code on the device sets these two after
 * loading and before it orders or groups the entries.
 */
package com.zaltaza.wisdom.social.model;

import java.util.List;

/**
 * The address book: the people the user can reach. pinyin and firstLetter are filled on the
 * device for sorting.
 */
public class Contact {
    private List<ConnectionListEntity> connectionList;

    public List<ConnectionListEntity> getConnectionList() {
        return connectionList;
    }

    public static class ConnectionListEntity {
        private String userId;
        private String name;
        private String roleId;
        private String roleName;
        /**
         * These two fields are the only ones with setters; an entry keeps them null until its
         * sorting keys are filled in.
         */
        private String pinyin;
        private String firstLetter;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
