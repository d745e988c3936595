/*
 * Builds requests on the shared ForumApi and reshapes the answers. It turns the forum's JSON
 * threads array into Thread models and takes the search token out of a JSON object. A search is
 * posted as a form that carries that token.
 */
package me.renratia.s1next.data;

import java.util.List;

import io.reactivex.Single;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.api.model.Thread;
import okhttp3.FormBody;

/**
 * A forum's threads, and the search through all threads.
 */
public final class ThreadRepository {
    private final ForumApi api;

    public ThreadRepository(ForumApi api) {
        this.api = api;
    }

    public Single<List<Thread>> getThreads(String forumId) {
        // A body without a "threads" array fails the Single with the JSONException.
        return api.getJson("threads?fid=" + forumId).map(json -> ForumApi.list(json.getJSONArray("threads"), Thread::new));
    }

    public Single<String> getSearchToken() {
        return api.getJson("search/token").map(json -> json.getString("token"));
    }

    /**
     * The server's search page for the query, as HTML.
     */
    public Single<String> search(String query, String token) {
        return api.post("search", new FormBody.Builder().add("token", token).add("query", query).build());
    }
}
