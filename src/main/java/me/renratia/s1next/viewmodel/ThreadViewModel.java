/*
 * Holds one thread row's data and its click action in observable fields for binding.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import me.renratia.s1next.data.api.model.Thread;
import me.renratia.s1next.view.activity.PostListActivity;

/**
 * One thread row. The click action is set by the list that shows it; a long click opens the
 * thread at its last page.
 */
public final class ThreadViewModel {
    public final ObservableField<Thread> thread = new ObservableField<>();
    /**
     * Maps the clicked view to a Disposable. The thread list supplies one that forwards the click
     * to its item-click handling.
     */
    public final ObservableField<Function<View, Disposable>> clickAction = new ObservableField<>();

    public View.OnLongClickListener getLongClickListener() {
        return view -> {
            // The page passed is the thread's page count, which is its last page. Returning true
            // consumes the long click.
            PostListActivity.start(view.getContext(), thread.get(), thread.get().getPages());
            return true;
        };
    }
}
