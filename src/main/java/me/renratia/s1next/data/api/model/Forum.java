/*
 * Wraps a forum's JSON object; its id and name are read on each call and are empty strings when
 * absent.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A forum of the server.
 */
public final class Forum {
    private final JSONObject json;

    public Forum(JSONObject json) {
        this.json = json;
    }

    public String getId() { return json.optString("id"); }
    public String getName() { return json.optString("name"); }
}
