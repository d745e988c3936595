/*
 * Fetches the conversation with one user as JSON and parses it into a PmResult; the uid is
 * percent-encoded into the query.
 */
package me.renratia.s1next.data.api;

import android.net.Uri;

import io.reactivex.Single;
import me.renratia.s1next.data.pm.PmResult;

/**
 * What the server keeps for the signed-in user: the conversations with other users.
 */
public final class UserRepository {
    private final ForumApi api;

    public UserRepository(ForumApi api) {
        this.api = api;
    }

    public Single<PmResult> getPm(String toUid) {
        return api.getJson("pm?touid=" + Uri.encode(toUid)).map(PmResult::new);
    }
}
