/*
 * Fetches the forum list from the server's forums JSON and updates the shared signed-in user as a
 * side effect. findForum finds one forum by id, and it does this by fetching the whole list again.
 * parseThreadLink recognises the server's thread links by comparing them with the base address the
 * API reports.
 */
package me.renratia.s1next.data.repository;

import android.net.Uri;
import android.util.Pair;

import com.google.common.base.Optional;

import org.json.JSONObject;

import java.util.List;

import io.reactivex.Single;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.api.model.Forum;
import me.renratia.s1next.viewmodel.UserViewModel;

/**
 * The server's forums, and which of its links are thread links. Loading the forums also tells who
 * is signed in.
 */
public final class ForumRepository {
    private final ForumApi api;
    private final UserViewModel userViewModel;

    public ForumRepository(ForumApi api, UserViewModel userViewModel) {
        this.api = api;
        this.userViewModel = userViewModel;
    }

    public Single<List<Forum>> getForums() {
        // The map runs only on a successful response; getString throws when uid or name is
        // missing, and that turns the Single into an error.
        return api.getJson("forums").map(json -> {
            JSONObject me = json.optJSONObject("me");
            if (me != null) {
                // The user is set only when a me object is present, so a response without one
                // leaves the previous user unchanged.
                userViewModel.setUser(new User(me.getString("uid"), me.getString("name")));
            }
            // getJSONArray throws when forums is missing, which also fails the Single.
            return ForumApi.list(json.getJSONArray("forums"), Forum::new);
        });
    }

    public Single<Optional<Forum>> findForum(String id) {
        // Each call fetches the forums again, so it also refreshes the signed-in user. The match
        // is an exact string comparison, and an unknown id gives absent rather than an error.
        return getForums().map(forums -> {
            for (Forum forum : forums) {
                if (forum.getId().equals(id)) {
                    return Optional.of(forum);
                }
            }
            return Optional.<Forum>absent();
        });
    }

    /**
     * A thread link is the server's base address followed by {@code thread?tid=ID}, with an
     * optional {@code &page=N}. Returns the thread id and page, or null for any other link.
     */
    public Pair<String, Integer> parseThreadLink(Uri uri) {
        String url = uri.toString();
        // The link must begin with the base address itself, so the same path on another host or
        // scheme is not a thread link.
        if (!url.startsWith(api.getBaseUrl() + "thread?")) {
            return null;
        }
        String tid = uri.getQueryParameter("tid");
        String page = uri.getQueryParameter("page");
        // tid must be present and all digits; page may be absent, but when given it must be all
        // digits too.
        if (tid == null || !tid.matches("\\d+") || page != null && !page.matches("\\d+")) {
            return null;
        }
        // A missing page means 1, and page 0 is raised to 1; for example, thread?tid=42&page=0
        // gives (42, 1). Page digits beyond the int range reach Integer.parseInt, which throws
        // NumberFormatException.
        return Pair.create(tid, page == null ? 1 : Math.max(1, Integer.parseInt(page)));
    }
}
