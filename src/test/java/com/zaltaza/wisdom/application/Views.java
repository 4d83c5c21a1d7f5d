package com.zaltaza.wisdom.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltaza.stub.StubServer;
import com.zaltaza.wisdom.TestBackend;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

/** Steps the application tests share. */
final class Views {

    private Views() {
    }

    /** The shown list row under root that shows text, or null. */
    static View row(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view.getParent() instanceof RecyclerView ? view : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps the list row showing text, then lets the looper run. */
    static void tapRow(View root, String text) {
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs step while the backend holds its answers on path; they go out after it. */
    static void answerAfter(String path, Runnable step) {
        CountDownLatch done = new CountDownLatch(1);
        StubServer.Handler[] served = new StubServer.Handler[1];
        served[0] = TestBackend.server().route(path, req -> {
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
            TestBackend.server().route(path, served[0]);
            done.countDown();
        }
    }

    /** The last activity started since the previous call, or null. */
    static Intent started() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }
}
