package me.renratia.s1next.data.api.model.wrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import me.renratia.s1next.data.api.model.Post;
import me.renratia.s1next.data.api.model.Thread;

/**
 * One page of a thread: the thread as it is now, the page number and its posts.
 */
public final class PostsWrapper {
    private final Thread thread;
    private final int page;
    private final List<Post> posts = new ArrayList<>();

    public PostsWrapper(JSONObject json) {
        thread = new Thread(json.optJSONObject("thread"));
        page = json.optInt("page");
        JSONArray posts = json.optJSONArray("posts");
        for (int i = 0; i < posts.length(); i++) {
            this.posts.add(new Post(posts.optJSONObject(i)));
        }
    }

    public Thread getThread() { return thread; }
    public int getPage() { return page; }
    public List<Post> getPosts() { return posts; }
}
