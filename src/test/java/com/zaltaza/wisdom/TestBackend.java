/*
 * Shared helpers for the Robolectric tests. server() reaches the StubServer every test talks to,
 * setUp() resets the app's static state before each test, and the remaining methods drive the UI,
 * wait on the main looper and temporarily reroute backend paths. The routing helpers (serving,
 * failing, answerAfter) always restore the previous handler in finally, so one test's routing
 * cannot outlive its step. Tests call setUp() first and, where they need a session, signIn()
 * before building an activity.
 */
package com.zaltaza.wisdom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.zaltaza.stub.StubServer;
import com.zaltaza.wisdom.app.AppConstants;
import com.zaltaza.wisdom.app.BaseApplication;
import com.zaltaza.wisdom.base.model.GlobalToken;
import com.zaltaza.wisdom.network.ApiClient;
import com.zaltaza.wisdom.network.proxy.RetryTokenProxy;
import com.zaltaza.wisdom.network.proxy.TokenProxy;
import com.zaltaza.wisdom.utils.ActivityCollector;
import com.zaltaza.wisdom.utils.SPUtils;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** The backend stand-in shared by the tests, and the steps they share. */
public final class TestBackend {

    private TestBackend() {
    }

    /** The running backend; call it before the app's first request, so the base URL points at it. */
    public static StubServer server() {
        // An IOException from reaching the server becomes an AssertionError, so the test fails
        // right there and callers need no throws clause.
        try {
            return StubServer.shared();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts each test on the running backend with the app's process-wide state as a fresh process
     * has it: Robolectric keeps static fields from test to test, while each test gets a new
     * application with its own data folders.
     */
    public static void setUp() {
        StubServer server = server();
        // Read by reflection because it is a static field of ApiClient. It is null when no client
        // has been built yet, which both uses below allow for.
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiClient.class, "okHttpClient");
        // a request an earlier test left running must not land in this one
        for (int i = 0; i < 200 && (System.currentTimeMillis() - server.lastRequest() < 200
                || client != null && client.dispatcher().runningCallsCount() > 0); i++) {
            // Each pass sleeps 50 ms. The loop stops once the server has seen no request for 200
            // ms and no call is running, or after 200 passes (about 10 s), and it goes on without
            // failing either way.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // nor what those requests handed to the main thread in the meantime
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        // The statics below still point at the previous test's application, so this test's
        // context, and the data path derived from it, are pushed into them.
        Context app = BaseApplication.getContext();
        ReflectionHelpers.setStaticField(TokenProxy.class, "context", app);
        ReflectionHelpers.setStaticField(RetryTokenProxy.class, "context", app);
        ReflectionHelpers.setStaticField(AppConstants.class, "appDataPath",
                ReflectionHelpers.callStaticMethod(AppConstants.class, "dataPath"));
        // ButterKnife's DebouncingOnClickListener sets enabled false on a click and posts a task
        // to turn it back on; the looper reset above may have dropped that post, which would
        // swallow the first click of this test. FileProvider caches path strategies per authority,
        // resolved against a context's folders; clearing sCache makes it resolve them again for
        // this application.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        // The token, the activity list and EventBus's default instance are all static. Nulling
        // defaultInstance makes EventBus.getDefault() build a fresh bus, with no subscribers left
        // over from earlier tests' activities.
        GlobalToken.updateToken(null);
        ReflectionHelpers.<List<?>>getStaticField(ActivityCollector.class, "activities").clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Runs the main looper, where Rx answers arrive, until done holds (at most 10 s). */
    public static void until(BooleanSupplier done) {
        // The condition is checked after each idle, so an answer already queued is delivered
        // before the first check. The sleep gives background threads (OkHttp calls, the server)
        // time to post the next result. On timeout an AssertionError is thrown.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lays view out on a tall area, so that its lists create all their rows. */
    public static void layout(View view) {
        // measure() must run before layout(). Both use the same 1080 by 20000 box, so the measured
        // and laid-out sizes agree.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() {
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals. Robolectric's getNextStartedActivity removes the intent it
        // returns, so each call yields the next start.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the shown text views under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown() is false when the view or any ancestor is not visible, so text in hidden parts
        // is skipped. The recursion still walks through hidden groups, but nothing below them is
        // added.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Clicks the shown view under root whose text is text. */
    public static void click(View root, String text) {
        // The search does not stop after a match. The return only ends this branch, so every shown
        // TextView with that text under root is clicked.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Runs step while the backend serves path with handler (null: no such path), then serves it as before. */
    public static void serving(String path, StubServer.Handler handler, Runnable step) {
        // route() returns the handler it replaced, which the finally puts back even when the step
        // throws.
        StubServer.Handler served = server().route(path, handler);
        try {
            step.run();
        } finally {
            server().route(path, served);
        }
    }

    /** Runs step while the backend refuses path, as it does when a request fails (code 1). */
    public static void failing(String path, Runnable step) {
        // Every request on path is answered by throwing StubServer.Fail with code 1, so the app
        // sees a failed request.
        serving(path, req -> {
            throw new StubServer.Fail("1", "请求失败");
        }, step);
    }

    /** Runs step while the backend holds its answers on path; they go out after it. */
    public static void answerAfter(String path, Runnable step) {
        // Each request on path blocks its server thread on the latch, then is answered by the
        // handler that was there before. The array lets the lambda reach served[0], which is
        // assigned only after route() returns.
        CountDownLatch done = new CountDownLatch(1);
        StubServer.Handler[] served = new StubServer.Handler[1];
        served[0] = server().route(path, req -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return served[0].handle(req);
        });
        try {
            step.run();
        } finally {
            // The old route is restored before the latch opens. Requests made after the step are
            // then served directly, and the held ones are released only once the step has
            // finished.
            server().route(path, served[0]);
            done.countDown();
        }
    }

    /** Saves the session the login screen saves for this account, with a fresh token. */
    public static JsonObject signIn(String account) {
        StubServer server = server();
        // find() returns null for an unknown account (the disk tests rely on that), so signing in
        // with one ends in a NullPointerException on the next line.
        JsonObject user = server.find("users", "account", account);
        Context context = BaseApplication.getContext();
        // The server issues the token for this user. Storing it both in GlobalToken and in
        // preferences means the first request of the built activity already carries it.
        String token = server.newToken(user.get("userId").getAsString());
        GlobalToken.updateToken(token);
        SPUtils.put(context, "is_load", true);
        SPUtils.put(context, "account", account);
        SPUtils.put(context, "password", user.get("password").getAsString());
        SPUtils.put(context, "userId", user.get("userId").getAsString());
        SPUtils.put(context, "NAME", user.get("name").getAsString());
        SPUtils.put(context, "ROLE_ID", user.get("roleId").getAsString());
        SPUtils.put(context, "token", token);
        return user;
    }

    /**
     * Plays the device's camera or recorder app for the capture the screen started with action: it
     * writes bytes into the cache file the camera is asked to fill (the FileProvider's URI names it),
     * or answers a recording with a content URI; null bytes cancel.
     */
    public static void capture(Activity screen, String action, byte[] bytes) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // the list of started activities holds it too, above what a later step waits for
        assertEquals(asked, shadowOf(screen).getNextStartedActivity());
        assertEquals(action, asked.getAction());
        Intent answer = new Intent();
        // A URI in EXTRA_OUTPUT marks a camera capture: the bytes go to the cache file named by
        // the URI's last segment, and the result carries no data. Without it, the bytes are
        // registered as the content of a fresh media URI (nanoTime keeps URIs apart between
        // calls), which is returned as the result data.
        Uri uri = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (bytes != null && uri != null) {
            try {
                Files.write(new File(screen.getCacheDir(), uri.getLastPathSegment()).toPath(), bytes);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        } else if (bytes != null) {
            answer.setData(Uri.parse("content://media/external/audio/media/" + System.nanoTime()));
            shadowOf(screen.getContentResolver()).registerInputStream(answer.getData(), new ByteArrayInputStream(bytes));
        }
        // The result reaches the screen's onActivityResult with RESULT_CANCELED when bytes is null
        // and RESULT_OK otherwise. Idling lets the screen handle it before this method returns.
        shadowOf(screen).receiveResult(asked, bytes == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the backend serves at url. */
    public static byte[] fetch(String url) {
        // The stream is closed by try-with-resources. The whole body is read into memory, and any
        // I/O error fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
