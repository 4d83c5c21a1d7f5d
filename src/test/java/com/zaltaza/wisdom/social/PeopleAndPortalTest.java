/*
 * Follows social screens reached from the "me" tab using the SocialSteps helpers. Each test taps
 * an entry in meTab, calls idle, takes the started activity by its class and then calls row on its
 * list before it reads texts. One test covers the list of people the user may know; the other goes
 * from a school list to a portal and then to the list of one entry type. Each test signs in with
 * its own role after TestBackend.setUp.
 */
package com.zaltaza.wisdom.social;

import static com.zaltaza.wisdom.TestBackend.signIn;
import static com.zaltaza.wisdom.social.SocialSteps.click;
import static com.zaltaza.wisdom.social.SocialSteps.idle;
import static com.zaltaza.wisdom.social.SocialSteps.list;
import static com.zaltaza.wisdom.social.SocialSteps.meTab;
import static com.zaltaza.wisdom.social.SocialSteps.row;
import static com.zaltaza.wisdom.social.SocialSteps.started;
import static com.zaltaza.wisdom.social.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ycedu.wisdom.R;
import com.zaltaza.wisdom.TestBackend;
import com.zaltaza.wisdom.social.activity.PersonSpaceActivity;
import com.zaltaza.wisdom.social.activity.PopularUserActivity;
import com.zaltaza.wisdom.social.activity.PortalListActivity;
import com.zaltaza.wisdom.social.activity.SchoolPortalActivity;
import com.zaltaza.wisdom.social.activity.SpaceListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeopleAndPortalTest {

    @Before
    public void setUp() {
        TestBackend.setUp();
    }

    @Test
    public void peopleYouMayKnowAreThoseNotFollowedAndOpenTheirSpace() {
        signIn("teacher");
        TestBackend.click(meTab(), "可能认识的人");
        idle();
        RecyclerView people = list(started(PopularUserActivity.class).findViewById(R.id.recyclerView));
        row(people, "李小明");
        String shown = texts(people);
        // The list text is passed as the failure message, and the check expects a name and its
        // role line next to each other, split by a newline.
        assertTrue(shown, shown.contains("李家长\n家长  粉丝 0"));
        // Users whose names are excluded here must not be listed, since this list holds only
        // people the teacher does not follow.
        assertFalse(shown.contains("赵老师") || shown.contains("王老师"));
        click(people, "李家长", 0);
        Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonSpaceActivity.class.getName(), space.getComponent().getClassName());
        // The space screen receives the chosen person's id as "findUserId".
        assertEquals("u2", space.getStringExtra("findUserId"));
    }

    @Test
    public void schoolsByLevelOpenTheirPortalAndItsListOfAType() {
        signIn("parent");
        TestBackend.click(meTab(), "学校门户");
        idle();
        RecyclerView schools = list(started(SpaceListActivity.class).findViewById(R.id.recyclerView));
        row(schools, "实验中学");
        // The school list shows a count for each level.
        assertTrue(texts(schools).contains("小学1所") && texts(schools).contains("初中1所"));
        click(schools, "实验小学", 0);
        SchoolPortalActivity portal = started(SchoolPortalActivity.class);
        RecyclerView entries = list(portal.findViewById(R.id.recyclerView));
        row(entries, "清明节放假通知");
        // The portal's title bar shows the school that was tapped.
        assertEquals("实验小学", ((TextView) portal.findViewById(R.id.title_bar_text)).getText().toString());
        String shown = texts(entries);
        // indexOf fixes the order on the portal: the introduction, then the news heading, a news
        // item, and then the notices heading.
        assertTrue(shown, shown.contains("实验小学创办于1950年") && shown.indexOf("学校新闻") < shown.indexOf("读书节开幕")
                && shown.indexOf("读书节开幕") < shown.indexOf("通知公告"));
        click(entries, "学校新闻", 0);
        PortalListActivity list = started(PortalListActivity.class);
        RecyclerView news = list(list.findViewById(R.id.recyclerView));
        row(news, "我校举办春季运动会");
        // The typed list holds only news entries, with no notice items.
        assertTrue(texts(news).contains("读书节开幕") && !texts(news).contains("清明节"));
        assertEquals("学校新闻", ((TextView) list.findViewById(R.id.title_bar_text)).getText().toString());
    }
}
