/*
 * Holds one favourite and a click action in observable fields, and builds the long-click listener.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import me.renratia.s1next.data.api.model.Favourite;
import me.renratia.s1next.widget.ClickCallback;

/**
 * One favourite thread; a long click hands it to the callback.
 */
public final class FavouriteViewModel {
    public final ObservableField<Favourite> favourite = new ObservableField<>();
    /**
     * A function from the clicked view to a Disposable.
     */
    public final ObservableField<Function<View, Disposable>> longClick = new ObservableField<>();

    public View.OnLongClickListener onLongClick(ClickCallback callback) {
        // The favourite is read when the long click happens. Returning true consumes the long
        // click, so no plain click follows it.
        return view -> {
            callback.onClick(view, favourite.get());
            return true;
        };
    }
}
