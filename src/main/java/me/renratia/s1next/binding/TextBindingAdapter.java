/*
 * Static adapters that turn model objects, user state and preferences into text, spans, sizes and
 * listeners on TextViews and on the home's collapsing toolbar. Most accept a null model and clear
 * the text in that case. The thread and title adapters compare the user's uid with a uid from the
 * model to choose bold text or the own-home title. The long-click adapter reuses
 * ViewBindingAdapter.run, so a failing action is logged rather than thrown.
 */
package me.renratia.s1next.binding;

import android.graphics.Typeface;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import me.renratia.s1next.R;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.model.HomeThread;
import me.renratia.s1next.data.api.model.PmGroup;
import me.renratia.s1next.data.api.model.Post;
import me.renratia.s1next.data.api.model.Thread;
import me.renratia.s1next.data.pref.DisplayPreferences;

/**
 * Binding adapters that put text on views.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {}

    /**
     * The signed-in user's own home is titled as such, any other by its uid. Nothing is redone
     * while the user and the uid stay the same.
     */
    public static void setTitle(CollapsingToolbarLayout layout, User oldUser, String oldUid, User user, String uid) {
        if (oldUser == user && TextUtils.equals(oldUid, uid)) {
            return;
        }
        // getUid() is called only after isLogged() has passed, so it is non-null here. A guest or
        // a null user always gets the uid title.
        boolean mine = user != null && user.isLogged() && user.getUid().equals(uid);
        layout.setTitle(mine ? layout.getResources().getString(R.string.home_title_mine)
                : layout.getResources().getString(R.string.home_title, uid));
    }

    /**
     * Shows a time given in milliseconds.
     */
    public static void setDateTime(TextView textView, long millis) {
        // A new formatter is made on each call and uses the default locale and time zone; for
        // example, millis 0 shows "1970-01-01 00:00" when that zone is UTC.
        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis)));
    }

    /**
     * Shows HTML text, links included.
     */
    public static void setContent(TextView textView, String html) {
        // Html.fromHtml turns the markup into styled text; a null string clears the view instead
        // of being parsed.
        textView.setText(html == null ? null : Html.fromHtml(html));
    }

    public static void setMessage(TextView textView, String html) {
        setContent(textView, html);
    }

    public static void setThread(TextView textView, HomeThread thread) {
        textView.setText(thread == null ? null : thread.getTitle());
    }

    /**
     * The title, then the reply count when the preferences show it; a thread of the signed-in user
     * is set in bold.
     */
    public static void setThread(TextView textView, DisplayPreferences preferences, Thread thread, User user) {
        if (thread == null) {
            textView.setText(null);
            return;
        }
        String text = thread.getTitle();
        if (preferences != null && preferences.isReplyCountShown()) {
            // With 12 replies, the title "Hi" becomes "Hi (12)", and the bold span below then
            // covers the count as well.
            text += " (" + thread.getReplies() + ")";
        }
        SpannableString spannable = new SpannableString(text);
        if (user != null && user.isLogged() && user.getUid().equals(thread.getAuthorId())) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * The post's floor, e.g. "#2".
     */
    public static void setPost(TextView textView, Post post) {
        textView.setText(post == null ? null : "#" + post.getFloor());
    }

    public static void setPmGroupTitle(TextView textView, PmGroup group, User user) {
        if (group == null) {
            textView.setText(null);
        } else if (user != null && user.isLogged()) {
            // A signed-in user sees a title formatted from both names; otherwise only the other
            // user's name is shown.
            textView.setText(textView.getResources().getString(R.string.pm_group_title, user.getName(), group.getToUsername()));
        } else {
            textView.setText(group.getToUsername());
        }
    }

    public static void setMinTouchTargetSize(TextView textView, float size) {
        // The float is cut rather than rounded, so 47.9 becomes a minimum height of 47 pixels.
        textView.setMinHeight((int) size);
    }

    public static void bindLongClick(TextView textView, Function<View, Disposable> action) {
        if (action != null) {
            textView.setOnLongClickListener(view -> {
                ViewBindingAdapter.run(action, view);
                // Returning true consumes the long press, so no click follows it. A null action
                // leaves any existing listener in place.
                return true;
            });
        }
    }
}
