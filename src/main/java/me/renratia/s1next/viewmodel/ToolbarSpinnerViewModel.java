/*
 * Holds a toolbar spinner's entries in an observable list, so bindings see additions and removals.
 * The selected index is fixed at construction.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

/**
 * The entries of a toolbar spinner and the one selected.
 */
public final class ToolbarSpinnerViewModel {
    public final ObservableList<CharSequence> items = new ObservableArrayList<>();
    private final int selectedIndex;

    public ToolbarSpinnerViewModel(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
