/*
 * Binds an observed PageData to a pull-to-refresh list, and a plain showSideBar value to a
 * QuickSideBarView beside it. setPageData() registers the object while setShowSideBar() only
 * stores the value; each sets its own bit and requests a pass. executeBindings() reads only the
 * inputs whose bits are pending, turns showSideBar into a visibility and a right padding for the
 * refresh layout, and writes the side bar views before the list views. lastFlag carries the flag
 * from one pass to the next for the recycler view helper.
 */
package me.renratia.s1next.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.quicksidebar.QuickSideBarView;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.viewmodel.PageData;

/**
 * Base list plus a quick side bar. Bit 0x1 is pageData replaced or field 0, 0x2 is showSideBar
 * set, 0x4 is the full refresh from invalidateAll(). 0x5 covers the refresh and flag views, 0x6 the side bar.
 */
public class FragmentBaseWithQuickSideBarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    public final QuickSideBarView quickSideBar;
    public final TextView quickSideBarTips;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    private PageData pageData;
    // flag value applied at the previous binding
    private Boolean lastFlag;
    private long dirtyFlags = -1;
    /**
     * May stay null; executeBindings() unboxes it with safeUnbox(), which turns null into false,
     * so the side bar is then hidden.
     */
    private Boolean showSideBar;

    public FragmentBaseWithQuickSideBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot for pageData; showSideBar takes none.
        super(bindingComponent, root, 1);
        // Five slots: the FrameLayout root, refresh layout, recycler view and side bar come from
        // binding tags, and only the tips view, slot 4, comes from its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.quickSideBar = (com.bigkoo.quicksidebar.QuickSideBarView) bindings[3];
        this.quickSideBar.setTag(null);
        // The tips view is found by id and no pass writes to it.
        this.quickSideBarTips = (android.widget.TextView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quickSideBarViewTips, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both 0x5 and 0x6, so a full refresh rewrites the list views and the side
            // bar.
            dirtyFlags = 0x4L;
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

    /**
     * showSideBar is not observed the way pageData is, so later changes reach the views only
     * through this setter or invalidateAll().
     */
    public void setShowSideBar(Boolean showSideBar) {
        this.showSideBar = showSideBar;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 22 is the id setVariable() maps to this setter.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                setPageData((PageData) variable);
                return true;
            case 22:
                setShowSideBar((Boolean) variable);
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
            // Only whole-object reports are handled; they share bit 0x1 with replacing pageData.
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
        boolean pageDataRefreshEnabled = false;
        java.lang.Boolean pageDataFlag = null;
        int sideBarVisibility = 0;
        boolean pageDataRefreshing = false;
        int swipeRefreshPaddingRight = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageData pageData = this.pageData;
        java.lang.Boolean showSideBar = this.showSideBar;
        boolean sideBarShown = false;

        if ((dirtyFlags & 0x5L) != 0) {

            if (pageData != null) {
                pageDataRefreshing = pageData.isRefreshing();
                pageDataRefreshEnabled = pageData.isRefreshEnabled();
                pageDataFlag = pageData.getFlag();
            }
        }
        // Example: a pass with only 0x2 pending, from setShowSideBar(TRUE), skips the PageData
        // reads above and computes VISIBLE and a spacing_normal padding here.
        if ((dirtyFlags & 0x6L) != 0) {

            sideBarShown = safeUnbox(showSideBar);
            if ((dirtyFlags & 0x6L) != 0) {
                if (sideBarShown) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // The dimension is read from the refresh layout's resources and truncated to int; with
            // the side bar hidden the padding is 0.
            swipeRefreshPaddingRight = sideBarShown ? (int) this.swipeRefresh.getResources().getDimension(R.dimen.spacing_normal) : 0;
            // GONE rather than INVISIBLE, so a hidden side bar takes no layout space.
            sideBarVisibility = sideBarShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.quickSideBar.setVisibility(sideBarVisibility);
            // The padding helper receives the value computed above: spacing_normal when shown, 0
            // when hidden.
            me.renratia.s1next.binding.ViewBindingAdapter.setPadding(this.swipeRefresh, swipeRefreshPaddingRight);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A showSideBar change alone skips these calls, so the refreshing state and flag are
            // not rewritten when only the side bar toggles.
            me.renratia.s1next.binding.RecyclerViewBindingAdapter.setFlag(this.recyclerView, this.lastFlag, pageDataFlag);
            this.swipeRefresh.setEnabled(pageDataRefreshEnabled);
            this.swipeRefresh.setRefreshing(pageDataRefreshing);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Colours are applied only on a full refresh.
            this.swipeRefresh.setColorSchemeColors(this.swipeRefresh.getResources().getIntArray(R.array.swipe_refresh_layout_color_scheme));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Saved only when 0x5 fired, the same passes that called setFlag(), so lastFlag is
            // always the last flag actually applied.
            this.lastFlag = pageDataFlag;
        }
    }

    public static FragmentBaseWithQuickSideBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout throws a RuntimeException.
        if (!"layout/fragment_base_with_quick_side_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseWithQuickSideBarBinding(bindingComponent, view);
    }
}
