/*
 * Static helpers the clock tests share. They lay out a RecyclerView and return row views, tap a
 * view and then drain the main looper, and add or remove activity records in the stub server's
 * tables. Tests call newActivity for an activity of their own and then call dropActivity in a
 * finally or @After block to take its rows out again.
 */
package com.zaltaza.wisdom.clock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltaza.stub.StubServer;
import com.zaltaza.wisdom.TestBackend;

import java.util.Iterator;

/** Steps the clock tests share. */
final class ClockSteps {

    private ClockSteps() {
    }

    /** The row view at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        TestBackend.layout(list);
        // Laying the list out first lets a holder exist for the position. A position that still
        // has no holder makes this throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row showing text, after laying the list out. */
    static View rowWith(RecyclerView list, String text) {
        // Each row that is probed is laid out through row(), and the first match wins. For
        // example, if rows 1 and 3 both show the text, row 1 is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (TestBackend.texts(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        // Both an empty adapter and a missing match fail the test, with the text in the message.
        throw new AssertionError("no row " + text);
    }

    /** Clicks view and lets the click settle. */
    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An activity of the seeded teacher in class c31, which the seeded child joins; its id. */
    static String newActivity(String name) {
        StubServer s = TestBackend.server();
        // nanoTime gives every call a distinct id, so a new row does not collide with earlier
        // ones.
        String id = "t" + System.nanoTime();
        // The activity is copied from da1 so it carries all the fields. deepCopy leaves the seed
        // row unchanged when the id and name are overwritten.
        JsonObject a = s.find("dakaActivities", "id", "da1").deepCopy();
        a.addProperty("id", id);
        a.addProperty("name", name);
        s.table("dakaActivities").add(a);
        JsonObject m = new JsonObject();
        m.addProperty("stuActivityId", "s" + id);
        m.addProperty("activityId", id);
        m.addProperty("studentId", "u3");
        // Status 0 is the member state that lets the child punch in. Tests set it to 1 to see the
        // refusal.
        m.addProperty("status", 0);
        s.table("dakaMembers").add(m);
        return id;
    }

    /** Removes an activity and what hangs on it. */
    static void dropActivity(String id) {
        for (String table : new String[]{"dakaActivities", "dakaMembers", "dakaDynamics"}) {
            Iterator<JsonElement> rows = TestBackend.server().table(table).iterator();
            while (rows.hasNext()) {
                JsonObject row = rows.next().getAsJsonObject();
                // Member and punch rows match on activityId, and activity rows match on their own
                // id. The iterator's remove deletes rows safely during the walk.
                if (id.equals(row.has("activityId") ? row.get("activityId").getAsString() : row.get("id").getAsString())) {
                    rows.remove();
                }
            }
        }
    }
}
