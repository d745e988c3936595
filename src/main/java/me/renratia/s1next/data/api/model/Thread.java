/*
 * Wraps a thread's JSON object and reads each field on demand; missing strings are empty and
 * missing counts are 0.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A forum thread as the server lists it; the counters are the server's.
 */
public final class Thread {
    private final JSONObject json;

    public Thread(JSONObject json) {
        this.json = json;
    }

    public String getId() { return json.optString("id"); }
    public String getForumId() { return json.optString("forumId"); }
    public String getTitle() { return json.optString("title"); }
    public String getAuthorId() { return json.optString("authorId"); }
    public int getReplies() { return json.optInt("replies"); }
    /**
     * Pages falls back to 1, not 0, so a thread known only by its id still counts as having one
     * page.
     */
    public int getPages() { return json.optInt("pages", 1); }
}
