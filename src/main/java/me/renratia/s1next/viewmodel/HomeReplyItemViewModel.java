/*
 * Holds one reply from the home lists and opens its thread at page 1 in the post list.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import me.renratia.s1next.data.api.model.HomeReply;
import me.renratia.s1next.view.activity.PostListActivity;

/**
 * One reply in the home lists; a click opens its thread.
 */
public final class HomeReplyItemViewModel {
    public final ObservableField<HomeReply> reply = new ObservableField<>();

    public void onClick(View view) {
        // The reply must be set before a click, since it is read here with no null check.
        PostListActivity.start(view.getContext(), reply.get().getTid(), 1);
    }
}
