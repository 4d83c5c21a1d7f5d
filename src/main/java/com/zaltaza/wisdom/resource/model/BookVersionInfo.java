/*
 * Holds one textbook version with its nested list of books, each a BookListBean of ids, a name and
 * loosely typed extras. It can be passed between Android components as a Parcelable, but only
 * versionId, versionName, isDelete and gradeCourseTemId are written and read back. The
 * Object-typed fields and bookList stay null in a copy rebuilt through CREATOR.
 */
package com.zaltaza.wisdom.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookVersionInfo implements Parcelable {
    private String versionId;
    private String versionName;
    /**
     * Typed as Object, like the other extras here, so callers must check the runtime type before
     * casting; the shown code never inspects it.
     */
    private Object schoolName;
    private int isDelete;
    private Object schoolId;
    private Object rowSpan;
    private int gradeCourseTemId;
    private Object bookNames;
    private Object gradeList;
    /**
     * Not carried through a Parcel, so it is null after createFromParcel even when the sending
     * instance had books.
     */
    private List<BookListBean> bookList;

    /**
     * Reads in exactly the order writeToParcel writes: two strings, then two ints. Changing one
     * side without the other shifts every later value.
     */
    protected BookVersionInfo(Parcel in) {
        versionId = in.readString();
        versionName = in.readString();
        isDelete = in.readInt();
        gradeCourseTemId = in.readInt();
    }


    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Object getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(Object schoolName) {
        this.schoolName = schoolName;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public Object getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Object schoolId) {
        this.schoolId = schoolId;
    }

    public Object getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(Object rowSpan) {
        this.rowSpan = rowSpan;
    }

    public int getGradeCourseTemId() {
        return gradeCourseTemId;
    }

    public void setGradeCourseTemId(int gradeCourseTemId) {
        this.gradeCourseTemId = gradeCourseTemId;
    }

    public Object getBookNames() {
        return bookNames;
    }

    public void setBookNames(Object bookNames) {
        this.bookNames = bookNames;
    }

    public Object getGradeList() {
        return gradeList;
    }

    public void setGradeList(Object gradeList) {
        this.gradeList = gradeList;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    /**
     * Nested book entry; it is not Parcelable and is never written by writeToParcel, so it exists
     * only in the original instance.
     */
    public static class BookListBean {
        private String bookId;
        private String bookName;
        private int isDelete;
        private int gradeCourseId;
        private Object bookCover;
        private Object taketype;
        private Object isRequired;
        /**
         * Object-typed like the other extras; no shown code reads its structure.
         */
        private Object chapterList;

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

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getGradeCourseId() {
            return gradeCourseId;
        }

        public void setGradeCourseId(int gradeCourseId) {
            this.gradeCourseId = gradeCourseId;
        }

        public Object getBookCover() {
            return bookCover;
        }

        public void setBookCover(Object bookCover) {
            this.bookCover = bookCover;
        }

        public Object getTaketype() {
            return taketype;
        }

        public void setTaketype(Object taketype) {
            this.taketype = taketype;
        }

        public Object getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(Object isRequired) {
            this.isRequired = isRequired;
        }

        public Object getChapterList() {
            return chapterList;
        }

        public void setChapterList(Object chapterList) {
            this.chapterList = chapterList;
        }
    }


    /**
     * ******************序列化***************************
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must mirror the Parcel constructor; adding a field means appending it at the
        // same position in both methods.
        dest.writeString(versionId);
        dest.writeString(versionName);
        dest.writeInt(isDelete);
        dest.writeInt(gradeCourseTemId);
    }

    /**
     * Android uses this static field to rebuild instances; newArray only sizes an array filled
     * with nulls.
     */
    public static final Creator<BookVersionInfo> CREATOR = new Creator<BookVersionInfo>() {
        @Override
        public BookVersionInfo createFromParcel(Parcel in) {
            return new BookVersionInfo(in);
        }

        @Override
        public BookVersionInfo[] newArray(int size) {
            return new BookVersionInfo[size];
        }
    };
}
