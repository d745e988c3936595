/*
 * Keeps a list screen's SwipeRefreshLayout and RecyclerView in step with an observed PageData.
 * Setting or changing pageData marks bit 0x1, and each pass then reads the refreshing state, the
 * refresh-enabled state and the flag together. The recycler view receives the flag through a
 * helper that is also given lastFlag, the value applied one pass earlier. The colour scheme is
 * written only when invalidateAll() has set bit 0x2.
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
 * Same bindings as the plain base fragment layout: bit 0x1 for pageData being replaced or field 0,
 * and bit 0x2 for the full refresh from invalidateAll().
 */
public class FragmentBaseCardViewContainerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    private PageData pageData;
    // flag value applied at the previous binding
    private Boolean lastFlag;
    /**
     * The constructor's invalidateAll() replaces -1 with 0x2 before any pass, so the first pass
     * sees the full-refresh bit.
     */
    private long dirtyFlags = -1;

    public FragmentBaseCardViewContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single local observer slot, which setPageData() fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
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
        // Switches observation to the new object, so only its change reports reach
        // onFieldChange().
        updateRegistration(0, pageData);
        this.pageData = pageData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 14 is the variable id setVariable() routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                // The cast throws ClassCastException when a value of another type is passed for id
                // 14.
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
            // Any whole-object report marks the same bit as replacing the object; other field ids
            // are ignored.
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


        // 0x3 matches both a pageData change and a full refresh, so either one rereads all three
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null pageData leaves refreshing false, enabled false and the flag null.
                if (pageData != null) {
                    pageDataRefreshing = pageData.isRefreshing();
                    pageDataFreshEnabled = pageData.isRefreshEnabled();
                    pageDataFlag = pageData.getFlag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the previous flag as well as the new one; on the first pass the previous
            // flag is null.
            me.renratia.s1next.binding.RecyclerViewBindingAdapter.setFlag(this.recyclerView, this.lastFlag, pageDataFlag);
            this.swipeRefresh.setEnabled(pageDataFreshEnabled);
            this.swipeRefresh.setRefreshing(pageDataRefreshing);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 writes colours, so a pageData change alone never reapplies them.
            this.swipeRefresh.setColorSchemeColors(this.swipeRefresh.getResources().getIntArray(R.array.swipe_refresh_layout_color_scheme));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Updated after setFlag() so the helper compares against what the prior pass applied.
            this.lastFlag = pageDataFlag;
        }
    }

    public static FragmentBaseCardViewContainerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag.
        if (!"layout/fragment_base_card_view_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseCardViewContainerBinding(bindingComponent, view);
    }

}
