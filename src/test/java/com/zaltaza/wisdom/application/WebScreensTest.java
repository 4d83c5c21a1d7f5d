/*
 * Robolectric tests for the four web screens, each opened with the same start URL as the "url"
 * extra and signed in as teacher u1. browse simulates what a real page would do: it delivers a
 * title, records the start page in history, fires the load callbacks and navigates to a second
 * page. After that, back handling has one page to step back to. The tests check the back icon and
 * the back key on each screen, the keep-screen-on flag, and the JavaScript bridge that sends the
 * user to the page and closes the screen.
 */
package com.zaltaza.wisdom.application;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.application.activity.BackWebActivity;
import com.zaltaza.wisdom.application.activity.LiveWebActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartBackWebActivity;
import com.zaltaza.wisdom.application.activity.ThirdPartWebActivity;
import com.zaltaza.wisdom.base.model.GlobalToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String START = "https://web.school.example/growth";
    private static final String NEXT = "https://web.school.example/growth/term1";

    @Before
    public void setUp() {
        TestBackend.setUp();
        signIn("teacher");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", START);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search for the first WebView under root, used to find the page inside the
     * screen's container.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView web = webView(((ViewGroup) root).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the start page, gets its title, follows a link inside it. */
    private static WebView browse(Activity screen) {
        // The screen must already have loaded the URL given in its "url" extra.
        WebView web = webView(screen.findViewById(R.id.container));
        ShadowWebView page = shadowOf(web);
        assertEquals(START, page.getLastLoadedUrl());
        // A title delivered through the WebChromeClient must appear in the toolbar title.
        page.getWebChromeClient().onReceivedTitle(web, "成长档案");
        assertEquals("成长档案", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // ShadowWebView history is filled by hand, once for each page, so that canGoBack and
        // goBack have a previous entry to return to.
        page.pushEntryToHistory(START);
        page.performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(NEXT);
        page.pushEntryToHistory(NEXT);
        idle();
        return web;
    }

    @Test
    public void backButtonShowsInsideThePageAndStepsBackBeforeClosing() {
        BackWebActivity screen = open(BackWebActivity.class);
        View back = screen.findViewById(R.id.iv_back);
        // The back icon is hidden on the first page and appears once the page has history behind
        // it.
        assertEquals(View.GONE, back.getVisibility());
        WebView web = browse(screen);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        idle();
        // The first click steps back to the start page without closing the screen; the second
        // click, with no history left, finishes the screen.
        assertEquals(START, web.getUrl());
        assertFalse(screen.isFinishing());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachWebScreenOpensItsUrlAndTheBackKeyStepsBackBeforeClosing() {
        for (Class<? extends Activity> type : new Class[]{ThirdPartWebActivity.class, ThirdPartBackWebActivity.class,
                LiveWebActivity.class, BackWebActivity.class}) {
            Activity screen = open(type);
            WebView web = browse(screen);
            // Each pass sends a full back key press. The first press steps back to START. The
            // second press finds no history left and finishes the screen, so the URL stays START
            // and only pass i == 1 is finishing.
            for (int i = 0; i < 2; i++) {
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                idle();
                assertEquals(type.getSimpleName(), START, web.getUrl());
                assertEquals(type.getSimpleName(), i == 1, screen.isFinishing());
            }
            // Only LiveWebActivity keeps the screen on; the other three must leave
            // FLAG_KEEP_SCREEN_ON clear.
            assertEquals(type == LiveWebActivity.class,
                    (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        }
    }

    @Test
    public void bridgeHandsTheUserToThePageAndClosesOnItsRequest() throws Exception {
        BackWebActivity screen = open(BackWebActivity.class);
        WebView web = webView(screen.findViewById(R.id.container));
        ShadowWebView page = shadowOf(web);
        // The page is reported finished first, as a real load would be, before the bridge is used.
        page.getWebViewClient().onPageFinished(web, START);
        // The bridge object is registered under _jsBridgeNative. Its send(String, String, String)
        // is called by reflection and made accessible, because the test does not have its type.
        Object bridge = page.getJavascriptInterface("_jsBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // getUserInfo with callback id js_1 must produce evaluated script naming setUserInfo. That
        // script carries the user JSON as an escaped string (hence the backslashed quotes around
        // userId u1) and the current token.
        send.invoke(bridge, "getUserInfo", null, "js_1");
        idle();
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"setUserInfo\"") && script.contains("\\\"userId\\\":\\\"u1\\\"")
                && script.contains(GlobalToken.getToken()));
        // A closePage request through the same bridge finishes the screen.
        send.invoke(bridge, "closePage", null, "");
        idle();
        assertTrue(screen.isFinishing());
    }
}
