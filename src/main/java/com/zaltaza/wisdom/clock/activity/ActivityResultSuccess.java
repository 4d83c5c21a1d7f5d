/*
 * Shows a success screen that can share a link to WeChat through the Umeng share SDK. initView
 * reads the redirectUrl and shareTitle extras and attaches click handling. The share icon builds a
 * web card from those extras and starts a ShareAction; shareListener reports the outcome as a
 * toast. The return button and the title's back arrow both close the screen. onActivityResult
 * forwards every result to UMShareAPI, so the SDK receives replies delivered to this activity.
 */
package com.zaltaza.wisdom.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.zaltaza.wisdom.base.BaseCommonActivity;
import com.zaltaza.wisdom.widget.CustomPageTitleView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.ycedu.wisdom.R;

public class ActivityResultSuccess extends BaseCommonActivity implements View.OnClickListener {

    @BindView(R.id.customTitle)
    CustomPageTitleView customTitle;
    @BindView(R.id.activityResult_shareWX)
    ImageView activityResultShareWX;
    private String redirectUrl;
    private String shareTitle;
    @BindView(R.id.btn_return)
    Button btnReturn;

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, and that value is passed on unchanged to
        // the share card.
        redirectUrl = intent.getStringExtra("redirectUrl");
        shareTitle = intent.getStringExtra("shareTitle");
        Log.d("ActivityResultSuccess", redirectUrl + shareTitle);

        btnReturn.setOnClickListener(this);
        activityResultShareWX.setOnClickListener(this);
        customTitle.setOnLeftClickListener(new CustomPageTitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                ActivityResultSuccess.this.finish();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_activityresultsuccess;
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id; only the two views given this listener can arrive here.
        switch (view.getId()) {
            case R.id.btn_return:   //返回按钮
                finish();
                break;
            case R.id.activityResult_shareWX:
                // The card links to redirectUrl with shareTitle as its heading, and only the
                // WEIXIN platform is targeted.
                UMWeb web = new UMWeb(redirectUrl);
                web.setTitle(shareTitle);//标题
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
        }

    }

    /**
     * A field initializer runs during construction, before initView, so the listener already
     * exists when onClick starts a share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(ActivityResultSuccess.this,"成功了",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The failure text is followed by the throwable's message, which appears as null when
            // the throwable carries none.
            Toast.makeText(ActivityResultSuccess.this,"失败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(ActivityResultSuccess.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the superclass call, so the SDK sees every result returned to this activity,
        // including the share reply.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
