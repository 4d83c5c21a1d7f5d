// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc, not served by any registry here): only the members this app calls.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/** A handle shown beside the pages of a PDFView. */
public interface ScrollHandle {
    void setupLayout(PDFView pdfView);
}
