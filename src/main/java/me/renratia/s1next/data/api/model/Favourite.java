/*
 * Wraps a favourite thread's JSON object and reads its id and title on each call; a missing key
 * gives an empty string.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A favourite thread.
 */
public final class Favourite {
    private final JSONObject json;

    public Favourite(JSONObject json) {
        this.json = json;
    }

    public String getId() { return json.optString("id"); }
    public String getTitle() { return json.optString("title"); }
}
