/*
 * Wires click actions and padding on plain views. run is shared with the long-click adapter, so
 * every action's exceptions go to the error log.
 */
package me.renratia.s1next.binding;

import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import me.renratia.s1next.util.ErrorUtil;

/**
 * Binding adapters for any view.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {}

    /**
     * Room on the right, e.g. for the quick side bar.
     */
    public static void setPadding(View view, int paddingRight) {
        // Only the right padding changes; the other three sides are read back and kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), paddingRight, view.getPaddingBottom());
    }

    /**
     * Runs the action on a click; without an action the view takes no clicks, so they reach its
     * parent.
     */
    public static void setOnClick(View view, Function<View, Disposable> action) {
        if (action == null) {
            // setOnClickListener makes a view clickable even for a null listener, so clickable has
            // to be cleared after it, not before.
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            view.setOnClickListener(v -> run(action, v));
        }
    }

    static void run(Function<View, Disposable> action, View view) {
        try {
            action.apply(view);
        } catch (Exception e) {
            ErrorUtil.logError(e);
        }
    }
}
