/*
 * Launches ForumActivity in Robolectric against the server URL taken from the forum.url system
 * property. It waits until the forum list's adapter reports at least one item, then prints the
 * activity title, the drawer header user name and the text of each forum row. It asserts nothing,
 * so it passes unless a step throws.
 */
package me.renratia.s1next;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.renratia.s1next.view.activity.ForumActivity;

/**
 * Not a test: the start command runs this to launch the app's launcher in Robolectric against the
 * server named by -Dforum.url, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ForumServerRule.pointAt(System.getProperty("forum.url"));
        ForumActivity activity = Robolectric.buildActivity(ForumActivity.class).setup().get();
        RecyclerView list = ForumServerRule.find(activity.getWindow().getDecorView(), RecyclerView.class);
        ForumServerRule.await(() -> list.getAdapter().getItemCount() > 0);
        ForumServerRule.layOut(list);
        System.out.println("Screen: " + activity.getTitle());
        System.out.println("Header: " + ((TextView) activity.findViewById(R.id.drawer_header_username)).getText());
        // Only rows attached as children are printed, not every adapter item. Each child must be a
        // TextView, or the cast throws ClassCastException.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Forum: " + ((TextView) list.getChildAt(i)).getText());
        }
    }
}
