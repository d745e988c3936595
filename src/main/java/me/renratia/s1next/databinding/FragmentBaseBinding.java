/*
 * Drives a list screen's pull-to-refresh layout and recycler view from a PageData object.
 * setPageData() stores and observes the object; a replacement and any reported change set the same
 * bit, so every such pass rereads all three values. executeBindings() hands the recycler view both
 * the previous and the new flag, then sets enabled and refreshing on the refresh layout, and
 * applies the colour scheme only on a full refresh. lastFlag is updated at the end of a pass, so
 * setFlag() sees the old value during it.
 */
package me.renratia.s1next.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.viewmodel.PageData;

/**
 * Binds PageData to the swipe-refresh layout and recycler view. Bit 0x1 means pageData was
 * replaced or reported field 0. Bit 0x2 is the full refresh set by invalidateAll().
 */
public class FragmentBaseBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    private PageData pageData;
    // flag value applied at the previous binding
    private Boolean lastFlag;
    /**
     * Reset to 0x2 by the constructor's invalidateAll(), so the first pass applies the colours as
     * well as the PageData values.
     */
    private long dirtyFlags = -1;

    public FragmentBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot, slot 0, holds the registered PageData.
        super(bindingComponent, root, 1);
        // No id map: slot 0 is the SwipeRefreshLayout root and slot 1 the recycler view, both
        // found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPageData(PageData pageData) {
        updateRegistration(0, pageData);
        this.pageData = pageData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                setPageData((PageData) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePageData((PageData) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageData(PageData pageData, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes are handled; any other field id returns false and sets no
            // bit.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean pageDataFreshEnabled = false;
        java.lang.Boolean pageDataFlag = null;
        boolean pageDataRefreshing = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageData pageData = this.pageData;


        if ((dirtyFlags & 0x3L) != 0) {

            // With a null PageData, refresh is disabled, not refreshing, and the flag passed on is
            // null.
            if (pageData != null) {
                pageDataRefreshing = pageData.isRefreshing();
                pageDataFreshEnabled = pageData.isRefreshEnabled();
                pageDataFlag = pageData.getFlag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a first pass with a flag of TRUE calls setFlag(recyclerView, null, TRUE),
            // and a next pass with FALSE calls it with TRUE and FALSE.
            me.renratia.s1next.binding.RecyclerViewBindingAdapter.setFlag(this.recyclerView, this.lastFlag, pageDataFlag);
            this.swipeRefresh.setEnabled(pageDataFreshEnabled);
            this.swipeRefresh.setRefreshing(pageDataRefreshing);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The colour scheme depends on no variable, so it is applied only on a pass carrying
            // bit 0x2.
            this.swipeRefresh.setColorSchemeColors(this.swipeRefresh.getResources().getIntArray(R.array.swipe_refresh_layout_color_scheme));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stored last, after setFlag() has seen the previous value.
            this.lastFlag = pageDataFlag;
        }
    }

    public static FragmentBaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag throws a RuntimeException.
        if (!"layout/fragment_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseBinding(bindingComponent, view);
    }

}
