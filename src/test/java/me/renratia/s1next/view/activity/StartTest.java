/*
 * Robolectric tests of the launcher screen, run against the forum server held by the
 * ForumServerRule rule. Each test starts the launcher activity through launch(). The tests then
 * check the forum rows and the drawer header, where a row tap or the options menu sends the app,
 * the PM group row callback, and the error toast. Started activities are never run; they are read
 * back as intents from the shadow application's queue.
 */
package me.renratia.s1next.view.activity;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import me.renratia.s1next.ForumServerRule;
import me.renratia.s1next.R;
import me.renratia.s1next.data.api.model.PmGroup;
import me.renratia.s1next.databinding.PmGroupItemBinding;
import me.renratia.s1next.viewmodel.PmGroupViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final ForumServerRule server = new ForumServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher component through the package manager instead of naming ForumActivity,
     * so the manifest's launcher entry is checked too. asSubclass throws ClassCastException if
     * that activity is not a ForumActivity.
     */
    private ForumActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(ForumActivity.class), launcher).setup().get();
    }

    /**
     * Looks up the first RecyclerView under the decor view on every call, so each await poll sees
     * the current children and not a stale reference.
     */
    private static RecyclerView list(ForumActivity activity) {
        return ForumServerRule.layOut(ForumServerRule.find(activity.getWindow().getDecorView(), RecyclerView.class));
    }

    @Test
    public void launcherListsTheForumsAndATapOpensOne() throws Exception {
        ForumActivity activity = launch();
        // Three rows are expected from the server's data. Row 1 is the second forum, so tapping it
        // must start ThreadListActivity with forum_id "2".
        ForumServerRule.await(() -> list(activity).getChildCount() == 3);
        RecyclerView list = list(activity);
        assertEquals("General", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Off-topic", ((TextView) list.getChildAt(2)).getText().toString());
        assertEquals("tester", ((TextView) activity.findViewById(R.id.drawer_header_username)).getText().toString());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreadListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("forum_id"));
    }

    @Test
    public void appCallbackOpensTheConversationOfAGroupRow() throws Exception {
        ForumActivity activity = launch();
        // Inflates a lone row with no parent, so the data binding can be tested without the PM
        // screen. executePendingBindings applies the view model and callback before the click.
        PmGroupItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_pm_group, null, false);
        PmGroupViewModel viewModel = new PmGroupViewModel();
        viewModel.group.set(new PmGroup(new JSONObject().put("toUid", "3").put("toUsername", "bob")));
        row.setViewModel(viewModel);
        row.setCallback(activity.clickCallback);
        row.executePendingBindings();
        ((View) row.titleText.getParent()).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("to_uid"));
    }

    @Test
    public void menuOpensTheSearch() throws Exception {
        ForumActivity activity = launch();
        // RoboMenu takes the place of the real options menu, so onCreateOptionsMenu is called by
        // hand and item 0 must be the search entry.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableOrFailingServerShowsAnError() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, so the load fails
        // and a toast appears while the list stays empty.
        ForumServerRule.pointAt("http://127.0.0.1:1/");
        ForumActivity activity = launch();
        ForumServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, list(activity).getChildCount());

        ForumServerRule.pointAt(server.baseUrl());
        // Clears the first toast. Without this, the await below would pass at once on the old
        // toast instead of waiting for the 404 one.
        ShadowToast.reset();
        Robolectric.buildActivity(ThreadListActivity.class, new Intent(app, ThreadListActivity.class).putExtra("forum_id", "99")).setup();
        ForumServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
    }
}
