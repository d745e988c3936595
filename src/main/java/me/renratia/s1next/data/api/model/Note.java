/*
 * Wraps a notification's JSON object and reads each field on demand; a missing string key gives an
 * empty string.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A notification; dateline is in seconds, content is HTML.
 */
public final class Note {
    private final JSONObject json;

    public Note(JSONObject json) {
        this.json = json;
    }

    public String getTid() { return json.optString("tid"); }
    public String getAuthor() { return json.optString("author"); }
    public String getAuthorId() { return json.optString("authorId"); }
    /**
     * optLong gives 0 when the dateline is missing or not a number, so such a note dates from the
     * epoch's start.
     */
    public long getDateline() { return json.optLong("dateline"); }
    public String getContent() { return json.optString("content"); }
}
