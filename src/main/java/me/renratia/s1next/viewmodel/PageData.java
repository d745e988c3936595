/*
 * Holds a list page's refresh state for data binding. Every change calls notifyChange, so all
 * bound properties are read again.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.BaseObservable;

/**
 * The loading state of a list page. The flag flips each time new data replaces the old.
 */
public final class PageData extends BaseObservable {
    private boolean refreshing;
    private boolean refreshEnabled = true;
    /**
     * Null until the first load that brings data. After that it goes true, false, true and so on,
     * so each such load gives a new value.
     */
    private Boolean flag;

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyChange();
    }

    /**
     * Ends a load: refreshing stops and, when data arrived, the flag flips.
     */
    public void loaded(boolean withData) {
        refreshing = false;
        if (withData) {
            // null and false both become true, and true becomes false.
            flag = flag == null || !flag;
        }
        notifyChange();
    }
}
