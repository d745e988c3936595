/*
 * Wraps one private message's JSON object; each getter reads its key on every call.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * One private message; dateline is in seconds, message is HTML.
 */
public final class Pm {
    private final JSONObject json;

    public Pm(JSONObject json) {
        this.json = json;
    }

    public String getAuthorId() { return json.optString("authorId"); }
    public String getMessage() { return json.optString("message"); }
    /**
     * This is 0 when the key is missing or not a number.
     */
    public long getDateline() { return json.optLong("dateline"); }
}
