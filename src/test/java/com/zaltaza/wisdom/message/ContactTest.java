/*
 * Robolectric tests of the address book screen. Each test signs in through TestBackend, and open()
 * builds ContactActivity and waits until its adapter holds rows. names() reads the row order from
 * the adapter's data, and letter() reads the group header that one row shows. touch() turns a slot
 * index on the side bar into a y coordinate, sends a touch event, and idles the main looper so the
 * scroll and the letter dialog have updated before the asserts. The section-bar test adds users to
 * the server's "users" table and removes them in finally, so later tests see the table unchanged.
 */
package com.zaltaza.wisdom.message;

import static com.zaltaza.wisdom.TestBackend.server;
import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.message.activity.ContactActivity;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.adapter.ContactAdapter;
import com.zaltaza.wisdom.social.model.Contact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The address book (ContactActivity): grouped by pinyin initial, indexed by the section bar. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Before
    public void setUp() {
        // Every test starts from TestBackend.setUp(), which the signIn(), server() and until()
        // calls below build on.
        TestBackend.setUp();
    }

    private static ContactActivity open() {
        // setup() takes the activity through create, start and resume, but the contact list still
        // arrives through a request, so the rows are not there yet.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // Waiting for a non-empty adapter keeps names() and letter() from reading a list that has
        // not loaded yet.
        until(() -> list.getAdapter().getItemCount() > 0);
        return contacts;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, not the laid-out views, so rows scrolled off screen still
        // count and the order is the order in which the adapter shows them.
        for (Contact.ConnectionListEntity c : ((ContactAdapter) list.getAdapter()).getData()) {
            names.add(c.getName());
        }
        return names;
    }

    /** The group letter the contact's row shows, or null. */
    private static String letter(RecyclerView list, String name) {
        // Rows.find scrolls the named row into view before this reads its letter view.
        TextView letter = Rows.find(list, name).findViewById(R.id.tv_letter);
        // Only the first row of each group shows its letter. The other rows in the group hide it,
        // and they give null here.
        return letter.getVisibility() == View.VISIBLE ? letter.getText().toString() : null;
    }

    private static void touch(View bar, int letter, int action) {
        // Treats the bar as 27 equal slots and aims at the centre of slot letter. For a bar 270 px
        // high, letter 25 gives 270 × 25.5 / 27 = 255. In these tests slot 25 selects "Z" and slot
        // 11 selects "L".
        float y = bar.getHeight() * (letter + 0.5f) / 27;
        // x = 5 keeps the touch just inside the bar's left edge. Down time and event time are both
        // now, and meta state is 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, y, 0));
        // The bar's listener may post its scroll and dialog changes, and idling runs them before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactsAreGroupedByPinyinAndARowOpensThatPersonsSpace() {
        signIn("teacher");
        ContactActivity contacts = open();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // The adapter keeps the sorted order: the four contacts under "L" come before the one
        // under "Z".
        assertEquals(Arrays.asList("李家长", "李妈妈", "李小红", "李小明", "赵老师"), names(list));
        // Each group's first row carries its letter.
        assertEquals("L", letter(list, "李家长"));
        // This contact is in the same group as the row above it, so its letter view is hidden.
        assertNull(letter(list, "李小明"));
        assertEquals("Z", letter(list, "赵老师"));
        // Drops intents started earlier so that nextStarted() returns the one this tap starts.
        Rows.clearStarted();
        Rows.tap(list, "李小明");
        Intent space = TestBackend.nextStarted();
        assertEquals(PersonSpaceActivity.class.getName(), space.getComponent().getClassName());
        // The person space gets the tapped contact's user id, "u3" in the seeded users.
        assertEquals("u3", space.getStringExtra("findUserId"));
    }

    @Test
    public void theSectionBarJumpsToTheLettersFirstContact() {
        // 24 extra contacts make the list longer than the screen, so a jump really changes the
        // first visible position. The first 14 fall under one initial and the other 10 under
        // another, and the appended letters 'a' to 'x' keep the names distinct.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("userId", "test-contact-" + i);
            u.addProperty("name", (i < 14 ? "安同学" : "周同学") + (char) ('a' + i));
            u.addProperty("roleId", "3");
            u.addProperty("organizationId", "s1");
            // Adds the user to the server's table itself. Each one is also kept in added so that
            // finally can remove it.
            server().table("users").add(u);
            added.add(u);
        }
        try {
            signIn("teacher");
            ContactActivity contacts = open();
            RecyclerView list = contacts.findViewById(R.id.recyclerView);
            LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
            View bar = contacts.findViewById(R.id.sectionBar);
            TextView letter = contacts.findViewById(R.id.user_dialog);
            // z is where the "Z" group starts, since this contact sorts first under that initial.
            int z = names(list).indexOf("赵老师");

            // ACTION_DOWN on the last letter slot shows the large letter dialog and scrolls so
            // that the group starts at the top of the list.
            touch(bar, 25, MotionEvent.ACTION_DOWN);
            assertEquals("Z", letter.getText().toString());
            assertEquals(View.VISIBLE, letter.getVisibility());
            assertEquals(z, layout.findFirstVisibleItemPosition());
            // A letter without contacts leaves the list where it is; one above goes back up.
            touch(bar, 1, MotionEvent.ACTION_MOVE);
            assertEquals(z, layout.findFirstVisibleItemPosition());
            touch(bar, 11, MotionEvent.ACTION_MOVE);
            assertEquals(names(list).indexOf("李家长"), layout.findFirstVisibleItemPosition());
            // Lifting the finger hides the dialog again but leaves the list where the last move
            // put it.
            touch(bar, 11, MotionEvent.ACTION_UP);
            assertEquals(View.INVISIBLE, letter.getVisibility());
        } finally {
            // Runs even when an assert fails, so the added contacts never leak into other tests.
            for (JsonObject u : added) {
                server().table("users").remove(u);
            }
        }
    }
}
