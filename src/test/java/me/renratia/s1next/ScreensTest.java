/*
 * Screen tests that inflate the app's data-binding layouts directly through DataBindingUtil, using
 * a themed activity context. Each test fills the binding variables with view models or with models
 * built from JSON by json. bound applies the bindings at once, and the test then asserts on texts,
 * visibility, and what clicks produce: started intents read from the application shadow, or the
 * item handed to callback. No server is started here. The @Before step points the base URL at a
 * local address, so URL-building code still has a base. The last tests call the binding adapters
 * directly on plain views.
 */
package me.renratia.s1next;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.*;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.*;

import io.reactivex.disposables.Disposables;
import me.renratia.s1next.binding.*;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.model.*;
import me.renratia.s1next.data.api.model.Thread;
import me.renratia.s1next.data.db.dbmodel.BlackList;
import me.renratia.s1next.data.pref.DisplayPreferences;
import me.renratia.s1next.databinding.*;
import me.renratia.s1next.view.activity.*;
import me.renratia.s1next.viewmodel.*;
import me.renratia.s1next.widget.BezelImageView;
import me.renratia.s1next.widget.ClickCallback;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's screens through their binding classes, inflated as the app does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Supplies resources and package info, and its shadow records the activities started by
     * clicks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Themed as the app, on an activity: the app's starters need an activity context. */
    private final Context ctx = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(), R.style.AppTheme);
    private final Resources res = app.getResources();
    /**
     * A one-element array so the lambda below can store into it. Tests compare its slot with
     * assertSame to prove the exact model object was passed.
     */
    private final Object[] clicked = new Object[1];
    private final ClickCallback callback = (view, item) -> clicked[0] = item;

    @Before
    public void noNetwork() {
        // Runs before every test, so every URL built by a binding starts from this base.
        ForumServerRule.pointAt("http://127.0.0.1:9/"); // avatar loads go nowhere
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T inflate(int layout) {
        // With a null parent and no attach, the root stays detached, and each test owns its own
        // view tree.
        return (T) DataBindingUtil.inflate(LayoutInflater.from(ctx), layout, null, false);
    }

    private static <T extends ViewDataBinding> T bound(T binding) {
        // Applies pending variable and observable changes on this thread now. Without it the views
        // would still show their previous values when asserted.
        binding.executePendingBindings();
        return binding;
    }

    private static JSONObject json(Object... keysAndValues) throws Exception {
        // Arguments alternate key and value. Keys must be Strings, and an odd count fails on the
        // missing value at i + 1.
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    private String str(int id, Object... args) {
        // Expected texts are formatted from the same resources as the views, so assertions follow
        // the app's strings rather than copies of them.
        return res.getString(id, args);
    }

    private static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The texts of all text views under root, depth first. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Hidden views are included, since visibility is not checked. Text views are leaves here,
        // and groups are walked in child index order.
        if (root instanceof TextView) out.add(text(root));
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static String time(long millis) {
        // Uses the default locale and time zone, as the screens do. Models whose time fields are
        // in seconds are compared after multiplying by 1000, so dateline 1500000000 is checked as
        // time(1500000000000L).
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    private Intent started(Class<?> activity) {
        // getNextStartedActivity consumes the intent it returns, so successive calls check
        // successive starts. If no activity was started, the null intent fails on getComponent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertClickOpensThread(View view, String tid) {
        assertTrue(view.performClick());
        assertOpensThread(tid, 1);
    }

    private void assertOpensThread(String tid, int page) {
        Intent intent = started(PostListActivity.class);
        assertEquals(tid, intent.getStringExtra("thread_id"));
        // A missing "page" extra reads as 0, which never equals the expected page, so an absent
        // extra fails the test.
        assertEquals(page, intent.getIntExtra("page", 0));
    }

    @Test
    public void profile() throws Exception {
        // Tests the profile screen's bindings: counts, profile details, avatar visibility and
        // toolbar title.
        HomeBinding b = inflate(R.layout.activity_home);
        b.setUser(new User("5", "me"));
        b.setProfile(new Profile(json("threads", 3, "replies", 4, "friends", 6, "onlineHour", 7, "credits", 1520,
                "regDate", "2020-01-02", "lastPostDate", "2024-03-04", "groupTitle", "Member", "sign", "<b>hi</b>",
                "uid", "5", "username", "me")));
        b.setTitle("Home");
        bound(b);
        assertEquals(str(R.string.home_label_threads, 3), text(b.threads));
        assertEquals(str(R.string.home_label_replies, 4), text(b.replies));
        assertEquals(str(R.string.home_label_friends, 6), text(b.friends));
        assertEquals("me", text(b.username));
        List<String> shown = texts(b.getRoot());
        // Checked with contains rather than by position, so the order of these fields on screen is
        // not pinned.
        for (String s : asList("UID: 5", "Member", "hi", "2020-01-02", "2024-03-04", "1520", str(R.string.online_time_content, 7))) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertEquals(View.VISIBLE, b.avatar.getVisibility());
        // With a user whose uid equals the profile's uid 5, the toolbar uses the title for the
        // user's own profile.
        assertEquals(str(R.string.home_title_mine), b.collapsingToolbar.getTitle().toString());
        // A user with a null uid hides the avatar, and the title is then formatted with the
        // profile's uid 5.
        b.setUser(new User(null, null));
        bound(b);
        assertEquals(View.GONE, b.avatar.getVisibility());
        assertEquals(str(R.string.home_title, "5"), b.collapsingToolbar.getTitle().toString());
    }

    @Test
    public void drawerHeader() {
        NavigationViewHeaderBinding b = inflate(R.layout.navigation_view_header);
        UserViewModel user = new UserViewModel();
        b.setViewModel(user);
        // Before any user is set, the name slot shows the login action text.
        assertEquals(str(R.string.action_login), text(bound(b).username));
        // The view model is observed, so only bound is needed to refresh the header, not another
        // setViewModel.
        user.setUser(new User("1", "tester"));
        assertEquals("tester", text(bound(b).username));
        // A Glide Request in the tag shows that an avatar load was started for the user.
        assertTrue(b.avatar.getTag() instanceof Request);
    }

    @Test
    public void threadRow() throws Exception {
        ItemThreadBinding b = inflate(R.layout.item_thread);
        ThreadViewModel presenter = new ThreadViewModel();
        // The row text is the title followed by the reply count in brackets, e.g. "Title (3)". The
        // page count 4 is used by the long click.
        presenter.thread.set(new Thread(json("id", "7", "title", "Title", "replies", 3, "authorId", "9", "pages", 4)));
        int[] clicks = {0};
        // A plain click only runs this click action, which counts calls and returns an empty
        // Disposable. The long click below starts an activity instead.
        presenter.clickAction.set(view -> {
            clicks[0]++;
            return Disposables.empty();
        });
        UserViewModel user = new UserViewModel();
        b.setPresenter(presenter);
        b.setData(new DisplayPreferences(PreferenceManager.getDefaultSharedPreferences(app)));
        b.setViewModel(user);
        TextView row = (TextView) bound(b).getRoot();
        assertEquals("Title (3)", text(row));
        row.performClick();
        assertEquals(1, clicks[0]);
        assertTrue(row.performLongClick());
        // The long click opens thread 7 at page 4, which equals its "pages" value.
        assertOpensThread("7", 4); // at its last page
        user.setUser(new User("9", "author")); // observed: the user's own thread is set in bold
        bound(b);
        // Exactly one StyleSpan over the title shows the bold styling, which applies because user
        // 9 matches the thread's authorId.
        assertEquals(1, ((Spanned) row.getText()).getSpans(0, row.length(), StyleSpan.class).length);
    }

    @Test
    public void postCard() throws Exception {
        PostItemBinding b = inflate(R.layout.item_post);
        PostViewModel post = new PostViewModel();
        // Unlike the message models, datetime here is already in milliseconds, so it goes to time
        // unchanged.
        post.setPost(new Post(json("floor", 2, "authorId", "8", "authorName", "alice", "datetime", 1500000000000L,
                "message", "Hello <b>world</b>")));
        b.setViewModel(post);
        bound(b);
        assertEquals("alice", text(b.authorNameText));
        assertEquals("#2", text(b.postText));
        // Tags in the HTML message are dropped from the shown text.
        assertEquals("Hello world", text(b.contentText));
        assertTrue(texts(b.getRoot()).contains(time(1500000000000L)));
        b.avatar.performClick();
        // The gallery receives an avatar URL ending in avatar?uid= and the post's authorId.
        assertTrue(started(GalleryActivity.class).getStringExtra("avatar").endsWith("avatar?uid=8"));
        b.avatar.performLongClick();
        // A long click on the avatar opens a private conversation with the post's author.
        assertEquals("8", started(PmActivity.class).getStringExtra("to_uid"));
    }

    @Test
    public void messages() throws Exception {
        PmLeftItemBinding left = inflate(R.layout.item_pm_left);
        PmViewModel leftPm = new PmViewModel();
        // dateline is in seconds; the view shows it as milliseconds, 1500000000 × 1000 =
        // 1500000000000.
        leftPm.pm.set(new Pm(json("authorId", "3", "message", "<i>yo</i>", "dateline", 1500000000L)));
        left.setViewModel(leftPm);
        assertEquals("yo", text(bound(left).messageText));
        assertEquals(time(1500000000000L), text(left.timeText));
        left.avatar.performClick();
        assertTrue(started(GalleryActivity.class).getStringExtra("avatar").endsWith("avatar?uid=3"));

        PmRightItemBinding right = inflate(R.layout.item_pm_right);
        PmViewModel rightPm = new PmViewModel();
        right.setViewModel(rightPm);
        // Bound while its pm field is still empty, so the assertions below show that setting the
        // field later refreshes the row.
        bound(right);
        rightPm.pm.set(new Pm(json("authorId", "1", "message", "ok", "dateline", 1600000000L))); // observed
        assertEquals("ok", text(bound(right).messageText));
        assertEquals(time(1600000000000L), text(right.timeText));

        PmGroupItemBinding group = inflate(R.layout.item_pm_group);
        PmGroupViewModel groupModel = new PmGroupViewModel();
        groupModel.group.set(new PmGroup(json("toUid", "4", "toUsername", "bob", "lastSummary", "see you",
                "lastDateline", 1500000000L, "pmNum", "3")));
        group.setCallback(callback);
        group.setUser(new User("1", "me"));
        group.setViewModel(groupModel);
        // The group title is formatted from the logged-in user's name and the partner's name.
        assertEquals(str(R.string.pm_group_title, "me", "bob"), text(bound(group).titleText));
        assertEquals("3", text(group.countText));
        assertEquals("see you", text(group.summaryText));
        assertTrue(texts(group.getRoot()).contains(time(1500000000000L)));
        ((ViewGroup) group.getRoot()).getChildAt(0).performClick();
        assertSame(groupModel.group.get(), clicked[0]);
    }

    @Test
    public void favouritesAndBlacklist() throws Exception {
        ItemFavouriteBinding fav = inflate(R.layout.item_favourite);
        FavouriteViewModel favourite = new FavouriteViewModel();
        favourite.favourite.set(new Favourite(json("id", "11", "title", "Fav")));
        fav.setListener(callback);
        fav.setViewModel(favourite);
        assertEquals("Fav", text(bound(fav).titleText));
        // A long click on the title is consumed and hands the Favourite model to the listener.
        assertTrue(fav.titleText.performLongClick());
        assertSame(favourite.favourite.get(), clicked[0]);

        BlackListViewModel entry = new BlackListViewModel();
        entry.blackList.set(new BlackList(42, "troll", "spam", true, false));
        ItemBlacklistBinding row = inflate(R.layout.item_blacklist);
        row.setViewModel(entry);
        // The row's texts in display order: the entry's id, name, a level label, a status label,
        // and its last string.
        assertEquals(asList("42", "troll", str(R.string.blacklist_level_posts),
                str(R.string.blacklist_status_on), "spam"), texts(bound(row).getRoot()));
        ItemBlacklistBinding empty = inflate(R.layout.item_blacklist);
        empty.setViewModel(new BlackListViewModel()); // no entry yet: level and status stay blank
        assertEquals(asList("", ""), texts(bound(empty).getRoot()).subList(2, 4));

        BlackListDialogBinding dialog = inflate(R.layout.dialog_blacklist);
        dialog.setBlackListViewModel(entry);
        assertEquals("42", text(bound(dialog).idEditText));
        assertEquals("troll", text(dialog.nameEditText));
        // For an existing entry the id field cannot take focus, so it cannot be edited, and the
        // switches mirror the entry's two flags.
        assertFalse(dialog.idEditText.isFocusable());
        assertTrue(dialog.firstSwitch.isChecked());
        assertFalse(dialog.secondSwitch.isChecked());
        entry.blackList.set(new BlackList(0, null, null, false, true)); // a new entry: its fields are typed in
        // The dialog follows changes of the observed blackList field after a bound call, without
        // setting the view model again.
        assertTrue(bound(dialog).idEditText.isFocusable());
        assertTrue(dialog.nameEditText.isFocusable());
        assertTrue(dialog.secondSwitch.isChecked());
    }

    @Test
    public void emoticonRateNewThreadWebView() throws Exception {
        ItemEmoticonBinding emoticon = inflate(R.layout.item_emoticon);
        EmoticonViewModel smile = new EmoticonViewModel();
        smile.emoticon.set(new Emoticon(json("imagePath", "emoticon/smile.png")));
        // The emoticon's image path is handed to this Glide builder by the binding.
        emoticon.setRequestBuilder(Glide.with(ctx).fromUri());
        emoticon.setListener(callback);
        emoticon.setViewModel(smile);
        bound(emoticon);
        ForumServerRule.layOut(emoticon.getRoot()); // Glide loads once the view has a size
        // Glide delivers its result through the main looper, which await drains while polling.
        ForumServerRule.await(() -> emoticon.imageView.getDrawable() instanceof GlideBitmapDrawable);
        emoticon.imageView.performClick();
        assertSame(smile.emoticon.get(), clicked[0]);

        FragmentNewRateBinding rate = inflate(R.layout.fragment_new_rate);
        RateViewModel rateModel = new RateViewModel();
        // The score range text is formatted from minScore and maxScore, totalScore is shown as
        // "15", and the checkbox follows the "disabled" and "checked" flags.
        rateModel.ratePreInfo.set(new RatePreInfo(json("minScore", -2, "maxScore", 5, "totalScore", 15, "disabled", true, "checked", true)));
        rate.setViewModel(rateModel);
        List<String> shown = texts(bound(rate).getRoot());
        assertTrue(shown.toString(), shown.containsAll(asList(str(R.string.score_region_format, -2, 5), "15")));
        assertFalse(rate.checkBox.isEnabled());
        assertTrue(rate.checkBox.isChecked());

        FragmentNewThreadBinding newThread = inflate(R.layout.fragment_new_thread);
        assertNotNull(newThread.postLayout);
        // The included post layout gets its own binding, whose root sits directly under the
        // fragment's root.
        assertSame(newThread.getRoot(), newThread.postLayout.getRoot().getParent());

        FragmentWebviewBinding web = inflate(R.layout.fragment_webview);
        WebViewModel page = new WebViewModel();
        web.setViewModel(page);
        // The web view stays INVISIBLE until the view model reports the page finished.
        assertEquals(View.INVISIBLE, bound(web).webView.getVisibility());
        page.setFinished(true);
        assertEquals(View.VISIBLE, bound(web).webView.getVisibility());
    }

    @Test
    public void pageJumpAndOtherDialogs() throws Exception {
        DialogPageJumpBinding jump = inflate(R.layout.dialog_page_jump);
        // With 5 pages and current page 2, the seek bar's max is 5, its progress 2, and the input
        // reads "2".
        PageJump pageJump = new PageJump(5, 2);
        jump.setPageJump(pageJump);
        SeekBar seekBar = ForumServerRule.find(bound(jump).getRoot(), SeekBar.class);
        assertEquals(5, seekBar.getMax());
        assertEquals(2, seekBar.getProgress());
        assertEquals("2", text(jump.pageInput));
        jump.pageInput.setText("4");
        // Lets main-thread work queued by the text change run before the bindings are applied,
        // after which the seek bar follows the typed 4.
        shadowOf(Looper.getMainLooper()).idle();
        bound(jump);
        assertEquals(4, seekBar.getProgress());
        // Moving the seek bar writes the page back to both the input text and the page number.
        pageJump.getSeekBarListener().onProgressChanged(seekBar, 3, true);
        assertEquals("3", text(bound(jump).pageInput));
        assertEquals(3, pageJump.getPageNumber());
        jump.pageInput.setText("45"); // one digit at most for 5 pages
        // The second digit is refused, so "45" leaves "4" in the input, which then drives the seek
        // bar to 4.
        assertEquals("4", text(bound(jump).pageInput));
        assertEquals(4, seekBar.getProgress());
        // A value above the page count, zero and empty input each leave the page number and seek
        // bar at the last valid page, 4.
        for (String outside : asList("9", "0", "")) {
            jump.pageInput.setText(outside);
            bound(jump);
            assertEquals(outside, 4, pageJump.getPageNumber());
            assertEquals(outside, 4, seekBar.getProgress());
        }

        // The expected version text is built from the installed package's versionName.
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(str(R.string.version, versionName), text(bound((DialogVersionInfoBinding) inflate(R.layout.dialog_version_info)).version));
        AppBarLayoutLongTitleBinding longTitle = inflate(R.layout.app_bar_layout_long_title);
        assertSame(longTitle.toolbar, longTitle.toolbarTitleLong.getParent());
        assertEquals(2, longTitle.toolbarTitleLong.getMaxLines());
        PopWindowTitleBinding pop = inflate(R.layout.pop_window_title);
        pop.setTitle("Pop title");
        assertEquals(asList("Pop title"), texts(bound(pop).getRoot()));

        ToolbarSpinnerBinding spinner = inflate(R.layout.toolbar_spinner);
        // The constructor argument 1 selects the second item, "Help", once the items are bound.
        ToolbarSpinnerViewModel forums = new ToolbarSpinnerViewModel(1);
        forums.items.addAll(asList("General", "Help", "Off-topic"));
        spinner.setViewModel(forums);
        assertEquals(3, bound(spinner).spinner.getAdapter().getCount());
        assertEquals("Help", spinner.spinner.getSelectedItem());
        forums.items.add("News"); // the list is observed
        assertEquals(4, bound(spinner).spinner.getAdapter().getCount());

        OpenSourceLicenseDetailBinding license = inflate(R.layout.activity_open_source_license_detail);
        license.setLicense(new OpenSourceLicenseViewModel("Licensed under the terms"));
        assertTrue(texts(bound(license).getRoot()).contains("Licensed under the terms"));
    }

    @Test
    public void homeListsNotesAndListPages() throws Exception {
        // Shared by the thread row and the reply-title row, which show the same five texts in the
        // order listed next.
        JSONObject homeThread = json("tid", "21", "title", "Home thread", "view", "10", "reply", "2",
                "lastReplier", "carol", "lastReplyDate", "2020-05-06");
        List<String> threadTexts = asList("Home thread", str(R.string.view) + " 10",
                str(R.string.reply) + " 2", str(R.string.last_replier, "carol"), "2020-05-06");
        ItemHomeThreadBinding thread = inflate(R.layout.item_home_thread);
        HomeThreadViewModel threadModel = new HomeThreadViewModel();
        threadModel.thread.set(new HomeThread(homeThread));
        thread.setItem(threadModel);
        assertEquals(threadTexts, texts(bound(thread).getRoot()));
        assertClickOpensThread(((ViewGroup) thread.getRoot()).getChildAt(0), "21");

        ItemHomeReplyTitleBinding title = inflate(R.layout.item_home_reply_title);
        HomeReplyTitleViewModel titleModel = new HomeReplyTitleViewModel();
        // put changes this same JSONObject and returns it, so the shared object now carries tid
        // 22. The first row has already been checked.
        titleModel.thread.set(new HomeThread(homeThread.put("tid", "22")));
        title.setItem(titleModel);
        assertEquals(threadTexts, texts(bound(title).getRoot()));
        assertClickOpensThread(title.getRoot(), "22");

        ItemHomeReplyItemBinding reply = inflate(R.layout.item_home_reply_item);
        HomeReplyItemViewModel replyModel = new HomeReplyItemViewModel();
        replyModel.reply.set(new HomeReply(json("tid", "23", "reply", "my reply")));
        reply.setItem(replyModel);
        assertEquals(asList("my reply"), texts(bound(reply).getRoot()));
        assertClickOpensThread(reply.getRoot(), "23");

        ItemNoteBinding note = inflate(R.layout.item_note);
        NoteViewModel noteModel = new NoteViewModel();
        noteModel.note.set(new Note(json("tid", "24", "author", "dave", "authorId", "6", "dateline", 1500000000L,
                "content", "replied to <b>you</b>")));
        note.setItem(noteModel);
        assertEquals(asList("dave", time(1500000000000L), "replied to you"), texts(bound(note).getRoot()));
        // Clicking the note's content opens its thread at page 1.
        assertClickOpensThread(note.content, "24");

        FragmentBaseBinding base = inflate(R.layout.fragment_base);
        PageData pageData = new PageData();
        pageData.setRefreshing(true);
        base.setPageData(pageData);
        assertTrue(bound(base).swipeRefresh.isRefreshing());
        assertTrue(base.swipeRefresh.isEnabled());
        // Loading finished ends the refresh indicator, while the layout stays enabled.
        pageData.loaded(true);
        assertFalse(bound(base).swipeRefresh.isRefreshing());

        FragmentBaseWithQuickSideBarBinding side = inflate(R.layout.fragment_base_with_quick_side_bar);
        side.setPageData(new PageData());
        // The quick side bar is GONE until setShowSideBar(true).
        assertEquals(View.GONE, bound(side).quickSideBar.getVisibility());
        side.setShowSideBar(true);
        assertEquals(View.VISIBLE, bound(side).quickSideBar.getVisibility());
        // With the side bar shown, the list area takes a right padding equal to spacing_normal.
        assertEquals((int) res.getDimension(R.dimen.spacing_normal), side.swipeRefresh.getPaddingRight());
    }

    @Test
    public void everyLayoutInflatesToItsBinding() {
        // layout name, binding class name (in .databinding, less "Binding")
        String[] layouts = (
                "activity_gallery ActivityGallery, app_bar_layout_long_title AppBarLayoutLongTitle, " +
                "app_bar_search AppBarSearch, dialog_blacklist BlackListDialog, " +
                "dialog_blacklist_remark DialogBlacklistRemark, dialog_favourites_add DialogFavouritesAdd, " +
                "dialog_page_jump DialogPageJump, dialog_thread_go DialogThreadGo, " +
                "dialog_version_info DialogVersionInfo, fragment_base FragmentBase, " +
                "fragment_base_card_view_container FragmentBaseCardViewContainer, " +
                "fragment_base_with_quick_side_bar FragmentBaseWithQuickSideBar, " +
                "fragment_blacklist FragmentBlacklist, fragment_login FragmentLogin, " +
                "fragment_new_rate FragmentNewRate, fragment_new_thread FragmentNewThread, " +
                "fragment_post FragmentPost, fragment_webview FragmentWebview, activity_home Home, " +
                "item_blacklist ItemBlacklist, item_emoticon ItemEmoticon, item_favourite ItemFavourite, " +
                "item_home_reply_item ItemHomeReplyItem, item_home_reply_title ItemHomeReplyTitle, " +
                "item_home_thread ItemHomeThread, item_note ItemNote, item_search ItemSearch, " +
                "item_thread ItemThread, navigation_view_header NavigationViewHeader, " +
                "activity_open_source_license_detail OpenSourceLicenseDetail, item_pm_group PmGroupItem, " +
                "item_pm_left PmLeftItem, item_pm_right PmRightItem, pop_window_title PopWindowTitle, " +
                "item_post PostItem, progress_bar ProgressBar, item_progress ProgressItem, activity_search Search, " +
                "toolbar_spinner ToolbarSpinner").split(", ");
        // The count catches a pair lost or merged by a broken ", " separator in the string above.
        assertEquals(39, layouts.length);
        for (String pair : layouts) {
            String[] names = pair.split(" ");
            // An unknown layout name gives id 0, and the inflate below then fails.
            int layout = res.getIdentifier(names[0], "layout", app.getPackageName());
            // The generated class name must match exactly, which also pins the binding name chosen
            // for each layout.
            assertEquals(pair, "me.renratia.s1next.databinding." + names[1] + "Binding", inflate(layout).getClass().getName());
        }
        assertNotNull(((ProgressItemBinding) inflate(R.layout.item_progress)).progressBar);
        SearchBinding search = inflate(R.layout.activity_search);
        assertNotNull(search.appBarSearchBinding.searchView);
        // The stub starts uninflated. Inflating it on demand makes its root and the no-results
        // text readable.
        search.stubNoSearchResults.getViewStub().inflate();
        assertTrue(search.stubNoSearchResults.isInflated());
        assertEquals(str(R.string.no_search_results), text(search.stubNoSearchResults.getRoot()));
    }

    @Test
    public void avatarIsLoadedAgainOnlyForANewUid() {
        // A plain application-context view is enough here, since the app-wide Glide requests start
        // without a lifecycle owner.
        BezelImageView avatar = new BezelImageView(app); // Glide's app-wide requests start at once
        ColorDrawable shown = new ColorDrawable(0xffff0000);
        avatar.setImageDrawable(shown);
        // Equal uids leave the shown drawable in place and start no request, so the tag stays
        // null.
        ImageViewBindingAdapter.loadAvatar(avatar, "2", "2");
        assertSame(shown, avatar.getDrawable());
        assertNull(avatar.getTag());
        // A different second uid starts a Glide request, which is kept in the view's tag.
        ImageViewBindingAdapter.loadAvatar(avatar, "2", "3");
        assertTrue(avatar.getTag() instanceof Request);
        assertNotSame(shown, avatar.getDrawable());
        // A null second uid clears the tag and shows the placeholder drawable instead.
        ImageViewBindingAdapter.loadAvatar(avatar, "3", null);
        assertNull(avatar.getTag());
        assertEquals(R.drawable.ic_avatar_placeholder, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listScrollsToTopOnlyWhenTheFlagFlips() {
        List<Integer> scrolls = new ArrayList<>();
        RecyclerView list = new RecyclerView(ctx);
        // Overrides scrollToPosition only to record the requested positions.
        list.setLayoutManager(new LinearLayoutManager(ctx) {
            @Override
            public void scrollToPosition(int position) {
                scrolls.add(position);
            }
        });
        // A null on either side, or an unchanged value, scrolls nowhere. Only a change between two
        // non-null values, here true to false, scrolls to position 0.
        RecyclerViewBindingAdapter.setFlag(list, null, true);
        RecyclerViewBindingAdapter.setFlag(list, true, true);
        RecyclerViewBindingAdapter.setFlag(list, true, null);
        assertEquals(asList(), scrolls);
        RecyclerViewBindingAdapter.setFlag(list, true, false);
        assertEquals(asList(0), scrolls);
    }

    @Test
    public void viewWithoutClickActionTakesNoClicks() {
        View view = new View(ctx);
        ViewBindingAdapter.setOnClick(view, v -> Disposables.empty());
        assertTrue(view.isClickable());
        // A null click action leaves the view unclickable, so performClick reports that no
        // listener handled it.
        ViewBindingAdapter.setOnClick(view, null);
        assertFalse(view.isClickable());
        assertFalse(view.performClick());
    }
}
