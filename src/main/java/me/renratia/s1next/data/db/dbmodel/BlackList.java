/*
 * Holds one blacklist entry as immutable values and turns its two flags into string resource ids
 * for display.
 */
package me.renratia.s1next.data.db.dbmodel;

import me.renratia.s1next.R;

/**
 * A blacklisted user. The first option hides the user's posts, the second the user's threads;
 * level and status are string resource ids that describe them.
 */
public final class BlackList {
    private final int uid;
    private final String name;
    private final String remark;
    private final boolean firstOptionEnabled;
    private final boolean secondOptionEnabled;

    public BlackList(int uid, String name, String remark, boolean firstOptionEnabled, boolean secondOptionEnabled) {
        this.uid = uid;
        this.name = name;
        this.remark = remark;
        this.firstOptionEnabled = firstOptionEnabled;
        this.secondOptionEnabled = secondOptionEnabled;
    }

    public int getUid() { return uid; }
    public String getName() { return name; }
    public String getRemark() { return remark; }
    public boolean isFirstOptionEnabled() { return firstOptionEnabled; }
    public boolean isSecondOptionEnabled() { return secondOptionEnabled; }

    /**
     * Maps the two flags to four levels: both on gives all, only the first gives posts, only the
     * second gives threads, and neither gives none. For example, first false and second true
     * passes both ifs and returns threads from the ternary.
     */
    public int getLevel() {
        if (firstOptionEnabled && secondOptionEnabled) {
            return R.string.blacklist_level_all;
        }
        if (firstOptionEnabled) {
            return R.string.blacklist_level_posts;
        }
        return secondOptionEnabled ? R.string.blacklist_level_threads : R.string.blacklist_level_none;
    }

    /**
     * The status is on when either option is enabled, so it is off only at level none.
     */
    public int getStatus() {
        return firstOptionEnabled || secondOptionEnabled ? R.string.blacklist_status_on : R.string.blacklist_status_off;
    }
}
