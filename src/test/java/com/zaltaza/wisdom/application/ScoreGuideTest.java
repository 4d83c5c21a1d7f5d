/*
 * Robolectric tests for choosing a subject's score guide and for previewing that guide as a PDF.
 * SelectSubjectActivity gets a parcelable course list. Unpaid courses and courses with an empty
 * URL are refused by toast. A paid course first shows a popup, and tapping the popup starts
 * PreviewAcademicActivity with that course's URL. The preview tests count downloads through the
 * server's call log to show that a guide is fetched once and then read from a file cache named by
 * the URL's MD5. They also check that a download finishing while the screen is stopped is still
 * shown on return.
 */
package com.zaltaza.wisdom.application;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.texts;
import static com.zaltaza.wisdom.TestBackend.until;
import static com.zaltaza.wisdom.application.Views.started;
import static com.zaltaza.wisdom.application.Views.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.app.AppConstants;
import com.zaltaza.wisdom.application.activity.PreviewAcademicActivity;
import com.zaltaza.wisdom.application.activity.SelectSubjectActivity;
import com.zaltaza.wisdom.application.model.CouseListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScoreGuideTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    private static PreviewAcademicActivity preview(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAcademicActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(PreviewAcademicActivity.class, intent).setup().get();
    }

    /**
     * Counts the logged server calls equal to the download path; the query part is not part of the
     * logged entry, so every course counts.
     */
    private static int downloads() {
        return Collections.frequency(server().calls(), "files/academic");
    }

    @Test
    public void paidSubjectOpensItsGuideOthersAreRefused() {
        // Four courses: paid with a URL, unpaid, paid with an empty URL, and paid with a different
        // URL. Together they cover each branch of the subject tap.
        String url = server().url() + "files/academic?course=k1";
        ArrayList<CouseListBean> courses = new Gson().fromJson("[{\"courseName\":\"语文\",\"isPay\":1,\"url\":\"" + url + "\"},"
                + "{\"courseName\":\"数学\",\"isPay\":0,\"url\":\"" + url + "\"},{\"courseName\":\"英语\",\"isPay\":1,\"url\":\"\"},"
                + "{\"courseName\":\"物理\",\"isPay\":1,\"url\":\"" + url + "2\"}]",
                new TypeToken<ArrayList<CouseListBean>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSubjectActivity.class)
                .putParcelableArrayListExtra("courseList", courses);
        SelectSubjectActivity subjects = Robolectric.buildActivity(SelectSubjectActivity.class, intent).setup().get();
        View list = subjects.findViewById(R.id.recyclerView);
        until(() -> texts(list).contains("英语"));
        // Only the unpaid subject's own row carries the not-opened label.
        assertTrue(texts(Views.row(list, "数学")).contains("未开通"));

        tapRow(list, "数学");
        assertEquals("暂无权限查看提分指南！", ShadowToast.getTextOfLatestToast());
        tapRow(list, "英语");
        assertEquals("该指南还未生成！", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts an activity.
        assertEquals(null, started());

        // A paid subject with a URL opens a popup first instead of starting the preview.
        tapRow(list, "语文");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Back while the popup is showing only dismisses the popup; the subject screen stays open.
        subjects.onBackPressed();
        assertFalse(popup.isShowing());
        assertFalse(subjects.isFinishing());
        tapRow(list, "语文");
        // Tapping the popup content both dismisses it and starts the preview with the tapped
        // course's URL.
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        Intent open = started();
        assertEquals(PreviewAcademicActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("url"));
        // 物理 proves the started URL comes from the tapped row and not from the first course.
        tapRow(list, "物理");
        popup.getContentView().performClick();
        assertEquals(url + "2", started().getStringExtra("url"));
    }

    @Test
    public void guideIsDownloadedOnceThenReadFromTheCache() throws Exception {
        String url = server().url() + "files/academic?course=k2";
        // The baseline is taken first because the call log may already hold downloads.
        int before = downloads();
        PreviewAcademicActivity first = preview(url);
        until(() -> "加载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The guide is cached under appDataPath/Academic, in a file named by the MD5 of the full
        // URL, and the file must begin with a PDF header.
        File cached = new File(AppConstants.appDataPath + "Academic" + File.separator + MD5.md5(url));
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "UTF-8").startsWith("%PDF-1.4"));
        assertTrue(first.findViewById(R.id.pdfView).isShown());
        assertEquals(before + 1, downloads());

        ShadowToast.reset();
        // The same URL again shows the PDF at once, without a wait and without a new download, so
        // it was read from the cache.
        PreviewAcademicActivity second = preview(url);
        assertTrue(second.findViewById(R.id.pdfView).isShown());
        assertFalse(second.findViewById(R.id.ll_empty).isShown());
        assertEquals(before + 1, downloads());

        // An unknown path ends with the empty view showing and the PDF view hidden.
        PreviewAcademicActivity missing = preview(server().url() + "files/academic/none");
        until(() -> missing.findViewById(R.id.ll_empty).isShown());
        assertFalse(missing.findViewById(R.id.pdfView).isShown());
    }

    @Test
    public void guideLeftWhileDownloadingIsShownOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAcademicActivity.class)
                .putExtra("url", server().url() + "files/academic?course=k1");
        ActivityController<PreviewAcademicActivity> page = Robolectric.buildActivity(PreviewAcademicActivity.class, intent);
        // The page's setup, pause and stop run inside the answerAfter callback tied to the
        // download. Restarting and resuming it afterwards must still end with the loaded PDF
        // shown.
        TestBackend.answerAfter("files/academic", () -> page.setup().pause().stop());
        page.restart().resume();
        until(() -> "加载成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.get().findViewById(R.id.pdfView).isShown());
    }
}
