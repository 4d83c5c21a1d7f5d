/*
 * Robolectric test of the image preview screen. It is started with three image URLs on the shared
 * backend and KEY_POSITION 1. The test checks that the pager opens at that index and that the
 * index label follows the page as position plus one over the list size.
 */
package com.zaltaza.wisdom.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.ImgPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImgPreviewActivityTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void opensAtTheGivenImageAndPagesThrough() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgPreviewActivity.class)
                .putStringArrayListExtra("KEY_IMAGES", new ArrayList<>(Arrays.asList(
                        TestBackend.server().url() + "files/a.png", TestBackend.server().url() + "files/b.png",
                        TestBackend.server().url() + "files/c.png")))
                .putExtra("KEY_POSITION", 1);
        ImgPreviewActivity preview = Robolectric.buildActivity(ImgPreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.vp_preview);
        TextView index = preview.findViewById(R.id.tv_index);
        // Position 1 is the second of three images, so the label reads 2/3 (1 + 1 over 3).
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());
        pager.setCurrentItem(2);
        // Only this first page change is followed by an idle. The change to page 0 is checked with
        // no idle, so it expects the label to update within setCurrentItem itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/3", index.getText().toString());
    }
}
