/*
 * Wraps the server's rating pre-check JSON object and reads each value on demand.
 */
package me.renratia.s1next.data.api.model;

import org.json.JSONObject;

/**
 * What a rating may be: the score range, the user's total and whether rating is allowed.
 */
public final class RatePreInfo {
    private final JSONObject json;

    public RatePreInfo(JSONObject json) {
        this.json = json;
    }

    /**
     * Each score is 0 when its key is missing; an empty object therefore gives the range 0 to 0
     * with a total of 0.
     */
    public int getMinScore() { return json.optInt("minScore"); }
    public int getMaxScore() { return json.optInt("maxScore"); }
    public int getTotalScore() { return json.optInt("totalScore"); }
    /**
     * Both flags are false when their keys are absent.
     */
    public boolean isDisabled() { return json.optBoolean("disabled"); }
    public boolean isChecked() { return json.optBoolean("checked"); }
}
