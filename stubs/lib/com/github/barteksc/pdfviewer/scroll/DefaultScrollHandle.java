// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc, not served by any registry here): only the members this app calls.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

import com.github.barteksc.pdfviewer.PDFView;

/** Shows the scroll bar of the page list. */
public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }

    /**
     * The library's handle is a draggable marker showing the page number; this stub only turns on
     * the page list's scroll bar.
     */
    @Override
    public void setupLayout(PDFView pdfView) {
        pdfView.setPagesScrollBarVisible(true);
    }
}
