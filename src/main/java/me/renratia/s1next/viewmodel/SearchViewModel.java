/*
 * Holds one search result in an observable field; the search list sets it on each bind.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;

import me.renratia.s1next.data.api.model.Search;

/**
 * One search result card.
 */
public final class SearchViewModel {
    public final ObservableField<Search> search = new ObservableField<>();
}
