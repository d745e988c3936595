/*
 * Robolectric tests of the private-message conversation screen against the rule's server. open
 * builds PmActivity with a "to_uid" extra and keeps the first RecyclerView in its window. row lays
 * that list out and returns the data binding of a child row, and text reads the message from
 * either kind of row. Because loading is asynchronous, each test waits with await before
 * asserting.
 */
package me.renratia.s1next;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.renratia.s1next.databinding.PmLeftItemBinding;
import me.renratia.s1next.databinding.PmRightItemBinding;
import me.renratia.s1next.view.activity.GalleryActivity;
import me.renratia.s1next.view.activity.PmActivity;

import static me.renratia.s1next.ForumServerRule.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PmTest {
    @Rule public final ForumServerRule server = new ForumServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private PmActivity activity;
    private RecyclerView list;

    private void open(String uid) {
        activity = Robolectric.buildActivity(PmActivity.class,
                new Intent(app, PmActivity.class).putExtra("to_uid", uid)).setup().get();
        // The list is looked up once per open, so tests must call open before row or any use of
        // list.
        list = ForumServerRule.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private ViewDataBinding row(int i) {
        // The list is laid out on every call, because an unmeasured RecyclerView has no child
        // views to read.
        return DataBindingUtil.getBinding(ForumServerRule.layOut(list).getChildAt(i));
    }

    private static String text(ViewDataBinding row) {
        // Any row that is not a left row is cast to a right row, since a conversation only holds
        // these two kinds.
        return (row instanceof PmLeftItemBinding ? ((PmLeftItemBinding) row).messageText
                : ((PmRightItemBinding) row).messageText).getText().toString().trim();
    }

    @Test
    public void conversationShowsOldestFirstOnBothSides() throws Exception {
        open("2");
        // Waits on the item count because the conversation arrives asynchronously after setup.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("alice", activity.getTitle().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        // Left rows carry the messages of uid 2, as the avatar tap below shows; right rows carry
        // the other side's.
        assertTrue(row(0) instanceof PmLeftItemBinding);
        assertEquals("Hi! Did you see the welcome thread?", text(row(0)));
        assertTrue(row(1) instanceof PmRightItemBinding);
        assertEquals("Yes, thanks for the pointer.", text(row(1)));
        assertTrue(row(2) instanceof PmLeftItemBinding);
        assertEquals("Great, see you around.", text(row(2)));
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void noConversationShowsNoRowsAndNoError() throws Exception {
        open("4");
        // The item count stays 0 here, so the wait is on the title instead, which appears once the
        // load has finished.
        await(() -> "carol".contentEquals(activity.getTitle()));
        assertEquals(0, list.getAdapter().getItemCount());
        // Called only to lay the list out, so the child count below reflects an adapter with no
        // items.
        row(0);
        assertEquals(0, list.getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failingServerShowsErrorToast() throws Exception {
        // Overrides the URL the rule stored, because JUnit runs the rule's before first. The test
        // expects nothing to answer at this address, so the load fails.
        ForumServerRule.pointAt("http://127.0.0.1:1/");
        open("2");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void avatarTapOpensGallery() throws Exception {
        open("2");
        await(() -> list.getAdapter().getItemCount() > 0);
        ((PmLeftItemBinding) row(0)).avatar.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        // The avatar URL is the current base URL followed by avatar?uid= and the author's uid.
        assertEquals(server.baseUrl() + "avatar?uid=2", started.getStringExtra("avatar"));
    }
}
