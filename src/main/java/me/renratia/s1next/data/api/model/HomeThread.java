/*
 * Wraps a home-list thread's JSON object and reads every field on demand, giving an empty string
 * for any missing key.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A thread in a user's home lists.
 */
public final class HomeThread {
    private final JSONObject json;

    public HomeThread(JSONObject json) {
        this.json = json;
    }

    public String getTid() { return json.optString("tid"); }
    public String getTitle() { return json.optString("title"); }
    /**
     * The view and reply counts stay strings as the server sent them; they are not parsed into
     * numbers here.
     */
    public String getView() { return json.optString("view"); }
    public String getReply() { return json.optString("reply"); }
    public String getLastReplier() { return json.optString("lastReplier"); }
    public String getLastReplyDate() { return json.optString("lastReplyDate"); }
}
