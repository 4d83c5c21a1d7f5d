/*
 * Tests the QR scanner screen by standing in for the camera. setUp builds the activity, which must
 * start an ACTION_IMAGE_CAPTURE request right away, and keeps that intent so photograph can answer
 * it. photograph draws the text as a 200×200 QR code, or a blank image for null, and sends it back
 * as the "data" bitmap extra. The tests then check what the scanner started, which toast it showed
 * and whether it finished.
 */
package com.zaltaza.wisdom.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.resource.activity.ScanQrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeActivityTest {

    private ScanQrCodeActivity scan;
    private Intent camera;

    @Before
    public void setUp() {
        TestBackend.setUp();
        scan = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        // This takes the camera intent out of the queue, so later calls to getNextStartedActivity
        // see only what the scanner starts after that.
        camera = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    private void photograph(String text) throws Exception {
        photograph(scan, camera, text);
    }

    /** Plays the camera: hands the scanner's camera request a picture of text as a QR code (or a blank one). */
    public static void photograph(ScanQrCodeActivity scan, Intent camera, String text) throws Exception {
        // Pixels are row-major: index i maps to x = i % 200 and y = i / 200, so i = 201 is (1, 1),
        // which is the layout createBitmap expects.
        int[] pixels = new int[200 * 200];
        // A new BitMatrix has no bits set, so a null text gives an all-white picture with no code
        // in it.
        BitMatrix code = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        Bitmap picture = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        // Delivers the picture as the result of the kept camera request.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    @Test
    public void aCodeHoldingALinkOpensItInTheWebScreen() throws Exception {
        photograph("https://web.example/class/join?id=7");
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(BackWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/class/join?id=7", web.getStringExtra("url"));
        // After opening the link the scanner closes itself.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeOrWithPlainTextIsReported() throws Exception {
        photograph(null);
        assertEquals("未识别到二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        photograph("class code 123");
        assertEquals("二维码内容不是链接：class code 123", ShadowToast.getTextOfLatestToast());
        // Neither failure starts a screen or closes the scanner.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }
}
