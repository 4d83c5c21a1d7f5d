/*
 * Takes a photo with the system camera, decodes a QR code from the returned "data" bitmap with
 * ZXing, and opens the text in BackWebActivity when it is an http or https link. The camera starts
 * on first creation and again from the scan button. After a link opens, the activity finishes;
 * otherwise it stays for another try.
 */
package com.zaltaza.wisdom.resource.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.utils.ToastUtils;
import com.ycedu.wisdom.R;

/**
 * 扫一扫：拍下二维码，识别出链接后在网页中打开
 */
public class ScanQrCodeActivity extends BaseCommonActivity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        // Skipped when restoring from saved state, so a recreated screen does not launch the
        // camera a second time.
        if (savedInstanceState == null) {
            capture();
        }
    }

    private void capture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled captures and results without extras leave the screen as
        // it is.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies width*height ARGB pixels row by row, with a stride equal to width, into the
        // layout that RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            // Any decode failure shows this toast and keeps the screen open for another scan.
            ToastUtils.showShort(BaseApplication.getContext(), "未识别到二维码，请重新扫描");
            return;
        }
        // Only text starting with an http or https scheme is opened; any other text is shown in a
        // toast.
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(mContext, BackWebActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showShort(BaseApplication.getContext(), "二维码内容不是链接：" + text);
        }
    }
}
