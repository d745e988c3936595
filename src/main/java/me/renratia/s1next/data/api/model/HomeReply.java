/*
 * Wraps one reply's JSON object; the thread id and the reply text are read on each call and are
 * empty strings when a key is missing.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * One of a user's replies in the home lists.
 */
public final class HomeReply {
    private final JSONObject json;

    public HomeReply(JSONObject json) {
        this.json = json;
    }

    public String getTid() { return json.optString("tid"); }
    public String getReply() { return json.optString("reply"); }
}
