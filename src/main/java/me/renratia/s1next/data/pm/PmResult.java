/*
 * Turns the server's conversation JSON into the signed-in user, the other user's name and the list
 * of messages, all built once in the constructor.
 */
package me.renratia.s1next.data.pm;

import org.json.JSONObject;

import java.util.List;

import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.api.model.Pm;

/**
 * The conversation of the signed-in user with one other user, oldest message first.
 */
public final class PmResult {
    private final User me;
    private final String toUsername;
    private final List<Pm> pms;

    public PmResult(JSONObject json) throws Exception {
        JSONObject me = json.optJSONObject("me");
        // uid and name fall back to empty strings when absent; PmActivity compares this uid with
        // each message's authorId.
        this.me = new User(me.optString("uid"), me.optString("name"));
        toUsername = json.optString("toUsername");
        // getJSONArray throws when pms is missing, so the whole result fails to build.
        pms = ForumApi.list(json.getJSONArray("pms"), Pm::new);
    }

    public User getMe() {
        return me;
    }

    public String getToUsername() {
        return toUsername;
    }

    public List<Pm> getPms() {
        return pms;
    }
}
