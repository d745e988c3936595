package me.renratia.s1next.databinding;

import android.view.View;

import me.renratia.s1next.R;

/**
 * Shows a title string in a FrameLayout. Dirty bits: 0x1 title set, 0x2 full rebind; 0x3 in executeBindings()
 * means either.
 */
public class PopWindowTitleBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout root;
    private final android.widget.TextView titleText;
    // variables
    private String mTitle;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public PopWindowTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 check in executeBindings(), so the title is applied even if setTitle
            // was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 29:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    // no observables are registered by this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // evaluates the dirty bindings and applies them to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            // A title that was never set is passed through as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    public static PopWindowTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopWindowTitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller decides where the view goes;
        // bind() then checks the layout tag.
        return bind(inflater.inflate(R.layout.pop_window_title, null, false), bindingComponent);
    }
    public static PopWindowTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/pop_window_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopWindowTitleBinding(bindingComponent, view);
    }
}
