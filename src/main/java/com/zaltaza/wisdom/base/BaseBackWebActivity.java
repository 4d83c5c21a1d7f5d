/*
 * Hosts a web page under a title bar with back and close buttons, built on the common activity
 * base. initView, which the base onCreate calls after view binding, creates a bridge web view,
 * wraps it in AgentWeb inside the container layout and loads getUrl(). Page starts are forwarded
 * to mWebViewClient, which shows the back button only away from that start page, and received
 * titles fill the title view. sendDataToJs and receiveDataFromJs exchange data with page scripts
 * through the bridge, while lifecycle, key and activity-result events are passed on to AgentWeb.
 * Subclasses supply the URL and initData.
 */
package com.zaltaza.wisdom.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zaltaza.wisdom.network.WebSettingsConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.ChromeClientCallbackManager;
import com.umeng.analytics.MobclickAgent;
import com.ycedu.wisdom.R;

/**
 * 带回退按钮的网页基类
 */
public abstract class BaseBackWebActivity extends BaseCommonActivity {
    /**
     * Set by the generated view binding; visible only while the loaded page is not the start URL.
     */
    @BindView(R.id.iv_back)
    ImageView mBackImageView;
    @BindView(R.id.iv_finish)
    ImageView mFinishImageView;
    @BindView(R.id.toolbar_title)
    TextView mTitleTextView;

    /**
     * Created in initView and handed to AgentWeb as its web view; the bridge methods below use it,
     * so they require initView to have run.
     */
    private BridgeWebView mBridgeWebView;

    private JsNativeInteractionInterface mInteractionInterface;

    /**
     * Null until initView builds it; the lifecycle, key and result overrides dereference it.
     */
    protected AgentWeb mAgentWeb;
    @BindView(R.id.container)
    LinearLayout mLinearLayout;

    /**
     * Copy of getUrl() taken in initView and loaded by AgentWeb.
     */
    private String url;

    /**
     * native 和 js 交互的回调
     */
    public interface JsNativeInteractionInterface {

        void sendThenGetData(String action, String data);

        void receiveData(String action, String data);

    }

    /**
     * 设置页面加载回退按钮的显示与不显示
     *
     * @param visibility 回退按钮的可见性
     */
    private void pageNavigator(int visibility) {
        // Changes only the back button; the close button stays as laid out.
        mBackImageView.setVisibility(visibility);
    }

    /**
     * web页面的设置相关
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Compares against getUrl() on every page start: loading the start URL hides back, and
            // any other URL shows it. For example, opening the start page hides it, following a
            // link to another address shows it, and returning to the start page hides it again.
            if (url.equals(getUrl())) {
                pageNavigator(View.GONE);
            } else {
                pageNavigator(View.VISIBLE);
            }
        }

    };

    /**
     * web页面的设置总和
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    /**
     * 增加获取到网页中title的回调接口
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {

            // Returns without change if the title view is not bound; a null or empty title clears
            // the text.
            if (null == mTitleTextView)
                return;
            if (!TextUtils.isEmpty(title)) {
                mTitleTextView.setText(title);
            } else
                mTitleTextView.setText("");

        }
    };

    /**
     * 初始化页面的控件
     *
     * @param savedInstanceState bundle中的保存值
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        // Starts with back hidden; each page start then sets it.
        pageNavigator(View.GONE);

        url = getUrl();

        // The bridge web view is created before AgentWeb is built, because both the bridge client
        // and setWebView take it; DOM storage is enabled on it before the first load.
        mBridgeWebView = new BridgeWebView(this);
        mBridgeWebView.getSettings().setDomStorageEnabled(true);

        // MATCH_PARENT for both width and height, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator() //使用默认进度条
                .setIndicatorColor(ContextCompat.getColor(this, R.color.colorLightBlue))//设置进度条颜色
                .setAgentWebSettings(new WebSettingsConfig())//替换掉AgentWebSettings
                .setReceivedTitleCallback(mCallback)
                .setWebChromeClient(mWebChromeClient)
                // One client only: the bridge's, passing page starts on to mWebViewClient.
                .setWebViewClient(new BridgeWebViewClient(mBridgeWebView) {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Runs the bridge client's own page-start handling first, then updates the
                        // back button.
                        super.onPageStarted(view, url, favicon);
                        mWebViewClient.onPageStarted(view, url, favicon);
                    }
                })
                .setWebView(mBridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.strict) //严格模式
                .createAgentWeb()
                .ready()
                .go(url);

        // Runs after AgentWeb has been told to load the URL, so subclasses can register bridge
        // handlers here.
        initData();
    }

    protected abstract void initData();

    /**
     * Start URL, loaded in initView and also compared on every page start.
     */
    public abstract String getUrl();

    /**
     * 设置页面的相关xml布局文件
     *
     * @return 资源id
     */
    @Override
    public int getLayoutRes() {
        // This layout must contain iv_back, iv_finish, toolbar_title and container, because the
        // view binding requires each of them.
        return R.layout.activity_web;
    }

    @OnClick({R.id.iv_back, R.id.iv_finish})
    public void onViewClicked(View view) {

        // Back steps through web history while AgentWeb can go back, and finishes the activity
        // when back() returns false; close always finishes.
        switch (view.getId()) {
            case R.id.iv_back:
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
        }


    }


    /**
     * 网页间交互的接口方法---向网页回调
     *
     * @param action                回调标示
     * @param data                  回调数据
     * @param interactionInterface 回调接口
     */
    public void sendDataToJs(final String action, String data, final JsNativeInteractionInterface interactionInterface) {

        // The reply goes to the interface passed with this call, even when later calls pass others.
        this.mInteractionInterface = interactionInterface;

        // Calls the page's handler registered under action, passing data; the page's reply arrives
        // as this callback's data and is passed on under the same action.
        mBridgeWebView.callHandler(action, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                interactionInterface.sendThenGetData(action, data);
            }
        });
    }

    /**
     * @param action                回调标示
     * @param interactionInterface 回调接口
     */
    public void receiveDataFromJs(final String action, final JsNativeInteractionInterface interactionInterface) {
        this.mInteractionInterface = interactionInterface;
        // Registers a handler the page can call under action. Incoming data goes to receiveData,
        // and the handler never calls function, so the page gets no reply.
        mBridgeWebView.registerHandler(action, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //此处不需要处理
                interactionInterface.receiveData(action, data);
            }
        });
    }


    /**
     * 将按键拦截，从而进行回退处理
     *
     * @param keyCode 按键code
     * @param event   按键事件
     * @return 按键回退事件的结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A key that AgentWeb handles is consumed here; otherwise the default key handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        //生命周期处理
        mAgentWeb.getWebLifeCycle().onPause();
        // The web view is paused before the activity's own pause handling; onResume below follows
        // the same web-first order.
        super.onPause();

        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        //生命周期处理
        mAgentWeb.getWebLifeCycle().onResume();

        super.onResume();

        overridePendingTransition(0, 0); // 取消Activity之间的过渡动画
        MobclickAgent.onResume(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i("Info", "result:" + requestCode + " result:" + resultCode);
        // Every result is handed to AgentWeb's uploadFileResult before the default handling,
        // whatever the request code.
        mAgentWeb.uploadFileResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the activity's own teardown, clears session cookies and then destroys the web view
        // lifecycle.
        AgentWebConfig.removeSessionCookies();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
