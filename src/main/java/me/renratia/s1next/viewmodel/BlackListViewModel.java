/*
 * Holds one blacklist entry in an observable field, so bound views redraw when the entry is set.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;

import me.renratia.s1next.data.db.dbmodel.BlackList;

/**
 * One blacklist entry, in its row and in its dialog.
 */
public final class BlackListViewModel {
    public final ObservableField<BlackList> blackList = new ObservableField<>();
}
