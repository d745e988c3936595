package me.renratia.s1next.data.pm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.model.Pm;

/**
 * The conversation of the signed-in user with one other user, oldest message first.
 */
public final class PmResult {
    private final User me;
    private final String toUsername;
    private final List<Pm> pms = new ArrayList<>();

    public PmResult(JSONObject json) {
        JSONObject me = json.optJSONObject("me");
        this.me = new User(me.optString("uid"), me.optString("name"));
        toUsername = json.optString("toUsername");
        JSONArray pms = json.optJSONArray("pms");
        for (int i = 0; i < pms.length(); i++) {
            this.pms.add(new Pm(pms.optJSONObject(i)));
        }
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
