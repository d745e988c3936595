/*
 * Holds one thread from the home lists and opens it at page 1 in the post list.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import me.renratia.s1next.data.api.model.HomeThread;
import me.renratia.s1next.view.activity.PostListActivity;

/**
 * One thread in the home lists; a click opens it.
 */
public final class HomeThreadViewModel {
    public final ObservableField<HomeThread> thread = new ObservableField<>();

    public void onClick(View view) {
        // The thread must be set before a click, since it is read here with no null check.
        PostListActivity.start(view.getContext(), thread.get().getTid(), 1);
    }
}
