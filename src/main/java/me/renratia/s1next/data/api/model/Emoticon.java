/*
 * Wraps one emoticon's JSON object; the image path is read on each call and is an empty string
 * when the key is missing.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * An emoticon; imagePath is its file under the app's assets.
 */
public final class Emoticon {
    private final JSONObject json;

    public Emoticon(JSONObject json) {
        this.json = json;
    }

    public String getImagePath() { return json.optString("imagePath"); }
}
