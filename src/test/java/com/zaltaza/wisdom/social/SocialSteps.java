package com.zaltaza.wisdom.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.MainActivity;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.social.activity.SpaceListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the social tests share: the Me tab, started screens and list rows. */
final class SocialSteps {

    private SocialSteps() {
    }

    /** The tab host with the Me tab shown, for the signed-in user (after a teacher's profile check shows the tabs). */
    static View meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.until(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.RESOURCE_FRAGMENT_TAG) != null);
        main.findViewById(R.id.me_main).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.ME_FRAGMENT_TAG).getView();
    }

    /** The list of the user's spaces of one kind, opened as the Me tab opens it. */
    static RecyclerView spaces(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpaceListActivity.class).putExtra("type", type);
        return list(Robolectric.buildActivity(SpaceListActivity.class, intent).setup().get().findViewById(R.id.recyclerView));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last, built from the intent it was started with. */
    static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + screen.getSimpleName() + " (got " + intent + ")");
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row of the list that shows text, waiting until it does. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        TestBackend.until(() -> (found[0] = find(list, text)) != null);
        return found[0];
    }

    /** Lays the list out on a tall area, so that all its rows exist, and finds the row showing text. */
    static View find(RecyclerView list, String text) {
        TestBackend.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("\n", TestBackend.texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the row showing text, or with child set, the row's child view of that id. */
    static void click(RecyclerView list, String text, int child) {
        View row = row(list, text);
        (child == 0 ? row : row.findViewById(child)).performClick();
        idle();
    }

    /** All texts of the list's laid-out rows. */
    static String texts(RecyclerView list) {
        find(list, "\u0000");
        return String.join("\n", TestBackend.texts(list));
    }

    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView list = list(((ViewGroup) root).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
