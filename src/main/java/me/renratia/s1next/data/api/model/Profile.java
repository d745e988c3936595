/*
 * Wraps a user's home-page JSON object, with every field read from it on each call.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * A user's home page: counters, dates, group and signature.
 */
public final class Profile {
    private final JSONObject json;

    public Profile(JSONObject json) {
        this.json = json;
    }

    /**
     * Unlike the other models, the string getters pass null as the fallback, so an absent key
     * returns null; callers must check for null, not for an empty string.
     */
    public String getHomeUid() { return json.optString("uid", null); }
    public String getHomeUsername() { return json.optString("username", null); }
    public String getGroupTitle() { return json.optString("groupTitle", null); }
    public String getSignHtml() { return json.optString("sign", null); }
    public String getRegDate() { return json.optString("regDate", null); }
    public String getLastVisitDate() { return json.optString("lastVisitDate", null); }
    public String getLastActiveDate() { return json.optString("lastActiveDate", null); }
    public String getLastPostDate() { return json.optString("lastPostDate", null); }
    /**
     * The counters use optInt, so a missing or non-numeric counter reads as 0.
     */
    public int getThreads() { return json.optInt("threads"); }
    public int getReplies() { return json.optInt("replies"); }
    public int getFriends() { return json.optInt("friends"); }
    public int getOnlineHour() { return json.optInt("onlineHour"); }
    public int getCredits() { return json.optInt("credits"); }
    public int getCombatEffectiveness() { return json.optInt("combatEffectiveness"); }
    public int getGold() { return json.optInt("gold"); }
    public int getRp() { return json.optInt("rp"); }
    public int getShameSense() { return json.optInt("shameSense"); }
}
