// Stand-in for xUtils3 (org.xutils, not served by any registry here): only the members this app calls.
package org.xutils.http;

/** A GET request: the url and, for a download, the file to write. */
public class RequestParams {
    private final String uri;
    private String saveFilePath;
    private boolean cancelFast;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    /** cancel() also breaks off the running transfer at once instead of at the next block. */
    public void setCancelFast(boolean cancelFast) {
        this.cancelFast = cancelFast;
    }

    public boolean isCancelFast() {
        return cancelFast;
    }

    @Override
    public String toString() {
        return uri;
    }
}
