/*
 * Wraps one post's JSON object; every getter reads its key on each call, and strings are empty
 * when absent.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * One post of a thread page; datetime is in milliseconds, message is HTML.
 */
public final class Post {
    private final JSONObject json;

    public Post(JSONObject json) {
        this.json = json;
    }

    /**
     * This is 0 when floor is missing or not a number.
     */
    public int getFloor() { return json.optInt("floor"); }
    public String getAuthorId() { return json.optString("authorId"); }
    public String getAuthorName() { return json.optString("authorName"); }
    public long getDatetime() { return json.optLong("datetime"); }
    public String getMessage() { return json.optString("message"); }
}
