/*
 * Robolectric tests of the thread list, post list, gallery and in-post link handling, each run
 * against the ForumServerRule server. Screens are built with Robolectric.buildActivity and
 * explicit extras (forum_id, thread_id, page). Views are fetched through ForumServerRule.find and
 * layOut, and await polls until the server's answer has reached them. When a screen starts another
 * activity, nextStarted reads the queued intent. Some tests then build that activity from the
 * intent to follow the chain, as with the gallery and the link gateway.
 */
package me.renratia.s1next.view.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.common.base.Optional;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import me.renratia.s1next.App;
import me.renratia.s1next.ForumServerRule;
import me.renratia.s1next.R;
import me.renratia.s1next.data.api.model.Thread;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.databinding.PostItemBinding;
import me.renratia.s1next.widget.PhotoView;
import me.renratia.s1next.widget.text.CustomMovementMethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {
    @Rule
    public final ForumServerRule server = new ForumServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first view of the given type under the activity's decor view, passed through
     * layOut. It is re-called inside each await poll, so every poll sees the newest children.
     */
    private static <T extends View> T laidOut(android.app.Activity activity, Class<T> type) {
        return ForumServerRule.layOut(ForumServerRule.find(activity.getWindow().getDecorView(), type));
    }

    /**
     * The page is put as an int extra, the same type that the gateway's started intent is later
     * read with through getIntExtra.
     */
    private PostListActivity openThread(String tid, int page) {
        return Robolectric.buildActivity(PostListActivity.class, new Intent(app, PostListActivity.class)
                .putExtra("thread_id", tid).putExtra("page", page)).setup().get();
    }

    /**
     * Removes the next intent from the shadow application's queue. Each call therefore returns a
     * different started activity, or null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void threadListOpensTheClickedThread() throws Exception {
        ThreadListActivity activity = Robolectric.buildActivity(ThreadListActivity.class, new Intent(app, ThreadListActivity.class)
                .putExtra("forum_id", "1").putExtra("forum_name", "General")).setup().get();
        // The row is checked against the adapter item's own title and reply count, so the test
        // follows the served data rather than fixed text.
        ForumServerRule.await(() -> laidOut(activity, ListView.class).getChildCount() == 2);
        ListView list = laidOut(activity, ListView.class);
        assertEquals("General", activity.getTitle());
        TextView row = (TextView) list.getChildAt(1);
        Thread thread = (Thread) list.getItemAtPosition(1);
        // Row text is the title, a space, then the reply count in parentheses; for example, a
        // thread titled "Hello" with 4 replies shows "Hello (4)".
        assertEquals(thread.getTitle() + " (" + thread.getReplies() + ")", row.getText().toString());

        row.performClick();
        Intent next = nextStarted();
        assertEquals(PostListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(thread.getId(), next.getStringExtra("thread_id"));
    }

    @Test
    public void postListShowsThePageAndItsMenuJumpsToAnother() throws Exception {
        PostListActivity activity = openThread("10", 1);
        // Page 1 is expected to fill 5 rows, and page 2 later holds 2 rows starting at floor #6.
        // That gives 7 posts in two pages, matching the "1 of 2" given to page_jump_title below.
        ForumServerRule.await(() -> laidOut(activity, RecyclerView.class).getChildCount() == 5);
        PostItemBinding first = DataBindingUtil.getBinding(laidOut(activity, RecyclerView.class).getChildAt(0));
        assertEquals("#1", first.postText.getText().toString());
        // The first TextView found is expected to be the clickable thread title. It shows the page
        // string, two spaces, then the activity title.
        TextView threadView = ForumServerRule.find(activity.getWindow().getDecorView(), TextView.class);
        assertEquals(activity.getString(R.string.page_jump_title, 1, 2) + "  " + activity.getTitle(), threadView.getText().toString());

        threadView.performClick();
        ForumServerRule.await(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        // Item 0 of the popup opens the page-jump dialog, and item 2 names the thread's forum.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, menu.getMenu().size());
        assertEquals(activity.getString(R.string.menu_open_forum, "General"), menu.getMenu().getItem(2).getTitle().toString());
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(0).getItemId(), 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Runs pending main-looper tasks before the dialog's EditText is looked up and its
        // positive button clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ForumServerRule.find(dialog.getWindow().getDecorView(), EditText.class).setText("2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ForumServerRule.await(() -> laidOut(activity, RecyclerView.class).getChildCount() == 2);
        PostItemBinding sixth = DataBindingUtil.getBinding(laidOut(activity, RecyclerView.class).getChildAt(0));
        assertEquals("#6", sixth.postText.getText().toString());

        // The avatar tap must start GalleryActivity. Building that activity from the intent and
        // waiting for a drawable checks that the avatar image actually loads from the server.
        sixth.avatar.performClick();
        Intent gallery = nextStarted();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        GalleryActivity galleryActivity = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        PhotoView photoView = ForumServerRule.find(galleryActivity.getWindow().getDecorView(), PhotoView.class);
        ForumServerRule.await(() -> photoView.getDrawable() != null);
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorAndStopsTheSpinner() throws Exception {
        // Port 9 on the loopback address is expected to refuse the connection, so loading page 1
        // fails.
        ForumServerRule.pointAt("http://127.0.0.1:9/");
        PostListActivity activity = openThread("10", 1);
        ForumServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Idles the main looper after the toast, so any posted change to the refresh state has run
        // before isRefreshing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ForumServerRule.find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class).isRefreshing());
    }

    @Test
    public void threadMenuWithoutTheForumHasNoForumEntry() {
        PostListActivity activity = openThread("10", 1);
        View view = new View(activity);
        // Calls the static showThreadMenu directly with an empty Thread and an absent forum.
        // Without a forum only two entries are expected, and reload is the second.
        PostListActivity.showThreadMenu(view, new Thread(new JSONObject()), Optional.absent());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        assertEquals(activity.getString(R.string.menu_reload), menu.getMenu().getItem(1).getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLinkInAPostOpensItsThread() throws Exception {
        PostListActivity activity = openThread("10", 1);
        ForumServerRule.await(() -> laidOut(activity, RecyclerView.class).getChildCount() == 5);
        TextView content = ((PostItemBinding) DataBindingUtil.getBinding(laidOut(activity, RecyclerView.class).getChildAt(2))).contentText;
        Spannable text = (Spannable) content.getText();
        // Takes the first link in the third post. The tap point is 1 pixel right of and below the
        // top-left of the link's first character, shifted by the view's padding, since the
        // movement method takes view coordinates.
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        int offset = text.getSpanStart(link);
        Layout layout = content.getLayout();
        float x = layout.getPrimaryHorizontal(offset) + content.getTotalPaddingLeft() + 1;
        float y = layout.getLineTop(layout.getLineForOffset(offset)) + content.getTotalPaddingTop() + 1;
        // Only an ACTION_UP is sent, straight to CustomMovementMethod, rather than a full down-up
        // touch sequence.
        CustomMovementMethod.getInstance().onTouchEvent(content, text,
                MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Intent gateway = nextStarted();
        assertEquals(server.baseUrl() + "thread?tid=11", gateway.getDataString());

        // The gateway turns a thread link into an explicit PostListActivity intent: thread_id
        // "11", with page 1 because the link names no page.
        Robolectric.buildActivity(PostListGatewayActivity.class, gateway).setup();
        Intent thread = nextStarted();
        assertEquals(PostListActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("11", thread.getStringExtra("thread_id"));
        assertEquals(1, thread.getIntExtra("page", 0));

        // A link to another host comes back as a plain ACTION_VIEW intent with no component, so it
        // is left for other apps to handle.
        Robolectric.buildActivity(PostListGatewayActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example.org/"))).setup();
        Intent plain = nextStarted();
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertNull(plain.getComponent());
    }

    @Test
    public void threadLinkRule() {
        // parseThreadLink gives a pair of thread id and page, or null when the link is rejected.
        // The link must be on the server's base with path thread and a numeric tid, and page must
        // be numeric when present. Parameter order does not matter.
        ForumRepository repository = App.get().getComponent().forumRepository();
        String base = server.baseUrl();
        assertEquals("11", repository.parseThreadLink(Uri.parse(base + "thread?tid=11")).first);
        assertEquals(2, (int) repository.parseThreadLink(Uri.parse(base + "thread?tid=10&page=2")).second);
        assertNull(repository.parseThreadLink(Uri.parse(base + "thread?tid=abc")));
        assertNull(repository.parseThreadLink(Uri.parse(base + "thread?tid=10&page=x")));
        assertNull(repository.parseThreadLink(Uri.parse(base + "forums")));
        // The same path and tid on another host gives null, so only links under the server's own
        // base are accepted.
        assertNull(repository.parseThreadLink(Uri.parse("https://other.example.org/thread?tid=11")));
        assertNotNull(repository.parseThreadLink(Uri.parse(base + "thread?page=3&tid=4")));
    }
}
