/*
 * Requests one page of a thread as JSON and converts it into a PostsWrapper.
 */
package me.renratia.s1next.data.repository;

import io.reactivex.Single;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.api.model.wrapper.PostsWrapper;

/**
 * The pages of threads.
 */
public final class PageRepository {
    private final ForumApi api;

    public PageRepository(ForumApi api) {
        this.api = api;
    }

    public Single<PostsWrapper> getPostList(String threadId, int page) {
        // A JSONException thrown by the PostsWrapper constructor becomes the Single's error.
        return api.getJson("posts?tid=" + threadId + "&page=" + page).map(PostsWrapper::new);
    }
}
