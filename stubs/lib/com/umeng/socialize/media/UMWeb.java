// Stand-in for Umeng share 6 (com.umeng.socialize, not served by any registry here): only the members this app calls.
package com.umeng.socialize.media;

/** A web page to share: its url and title. */
public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
