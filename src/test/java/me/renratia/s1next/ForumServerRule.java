/*
 * A JUnit rule that starts a ForumServer before each test and stops it after. The server is fed
 * the bundled /forumstub/forum.json resource, and its base URL is written into the app's default
 * shared preferences, so screens built during the test talk to it. The static helpers serve the
 * tests around it. pointAt lets a test redirect the app after the rule has run, find and layOut
 * reach views inside an inflated tree, and await polls a condition while draining the main looper.
 */
package me.renratia.s1next;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import forumstub.ForumServer;
import me.renratia.s1next.data.repository.SettingsRepository;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the forum stand-in on 127.0.0.1 with its bundled data and points the app's base-URL
 * setting at it; {@link #await} runs the main looper until a condition holds.
 */
public final class ForumServerRule extends ExternalResource {
    /**
     * Assigned in before and stopped in after, so baseUrl only answers while a test is running.
     */
    private ForumServer server;

    @Override
    protected void before() throws Throwable {
        server = ForumServer.start(0, ForumServer.class.getResourceAsStream("/forumstub/forum.json"));
        // Called after start so the stored URL is the one the running server reports.
        pointAt(server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public static void pointAt(String baseUrl) {
        // commit writes synchronously, so an activity built right after this call on the same
        // thread already reads the new URL.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SettingsRepository.KEY_BASE_URL, baseUrl).commit();
    }

    /**
     * The first view of the given type in the tree, depth first.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts as a match. Children are tried in index order, and null comes
        // back when nothing in the tree matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures and lays the view out at 480 x 4000 pixels, so that a list shows its rows.
     */
    public static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the deadline, so a condition that already holds returns
        // at once. fail throws, which ends the loop once ten seconds have passed.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs main-thread work posted by background loads, such as adapter updates and
            // toasts, before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
