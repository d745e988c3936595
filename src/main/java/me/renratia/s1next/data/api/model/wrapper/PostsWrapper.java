/*
 * Builds one thread page from the server's JSON in the constructor, eagerly converting the thread,
 * the page number and the posts, which then stay fixed.
 */
package me.renratia.s1next.data.api.model.wrapper;

import org.json.JSONObject;

import java.util.List;

import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.api.model.Post;
import me.renratia.s1next.data.api.model.Thread;

/**
 * One page of a thread: the thread as it is now, the page number and its posts.
 */
public final class PostsWrapper {
    private final Thread thread;
    private final int page;
    private final List<Post> posts;

    public PostsWrapper(JSONObject json) throws Exception {
        thread = new Thread(json.optJSONObject("thread"));
        // This is 0 when page is absent.
        page = json.optInt("page");
        // getJSONArray throws when posts is missing or is not an array, so the constructor fails
        // instead of producing an empty page.
        posts = ForumApi.list(json.getJSONArray("posts"), Post::new);
    }

    public Thread getThread() { return thread; }
    public int getPage() { return page; }
    public List<Post> getPosts() { return posts; }
}
