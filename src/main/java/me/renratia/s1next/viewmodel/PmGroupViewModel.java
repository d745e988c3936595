/*
 * Holds one conversation group and builds a listener that reads the group when the click happens
 * and passes it, with the clicked view, to the callback.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import me.renratia.s1next.data.api.model.PmGroup;
import me.renratia.s1next.widget.ClickCallback;

/**
 * One conversation row; a click hands its group to the callback.
 */
public final class PmGroupViewModel {
    public final ObservableField<PmGroup> group = new ObservableField<>();

    public View.OnClickListener clickListener(ClickCallback callback) {
        return view -> callback.onClick(view, group.get());
    }
}
