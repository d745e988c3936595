/*
 * Scrolls to position 0 only when both the old and the new flag are known and differ. A change
 * from false to true scrolls, but the first bind, where the old flag is null, does not.
 */
package me.renratia.s1next.binding;

import android.support.v7.widget.RecyclerView;

/**
 * Takes a list back to its top when its page data's flag flips, i.e. when new data replaced the
 * old.
 */
public final class RecyclerViewBindingAdapter {

    private RecyclerViewBindingAdapter() {}

    public static void setFlag(RecyclerView recyclerView, Boolean oldFlag, Boolean flag) {
        if (oldFlag != null && flag != null && !oldFlag.equals(flag)) {
            recyclerView.scrollToPosition(0);
        }
    }
}
