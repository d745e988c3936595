/*
 * Builds a fresh ArrayAdapter on every call, using the platform's simple item and drop-down
 * layouts, then selects selectedIndex. A null list removes the adapter and skips the selection,
 * while an empty list leaves a spinner with no entries.
 */
package me.renratia.s1next.binding;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * Fills a spinner with its entries and selects one.
 */
public final class SpinnerBindings {

    private SpinnerBindings() {}

    public static void setItems(Spinner spinner, List<CharSequence> items, int selectedIndex) {
        if (items == null) {
            spinner.setAdapter(null);
            return;
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);
    }
}
