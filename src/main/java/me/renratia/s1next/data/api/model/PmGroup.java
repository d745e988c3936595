/*
 * Wraps one conversation row's JSON object; the string fields are empty when absent, and the last
 * dateline is 0.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A conversation with one user, as a row of the message list; lastDateline is in seconds.
 */
public final class PmGroup {
    private final JSONObject json;

    public PmGroup(JSONObject json) {
        this.json = json;
    }

    public String getToUid() { return json.optString("toUid"); }
    public String getToUsername() { return json.optString("toUsername"); }
    public String getLastSummary() { return json.optString("lastSummary"); }
    public long getLastDateline() { return json.optLong("lastDateline"); }
    /**
     * The message count stays a string as sent, with no parsing; it is empty when the key is
     * missing.
     */
    public String getPmNum() { return json.optString("pmNum"); }
}
