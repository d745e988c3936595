package me.renratia.s1next.databinding;

import android.view.View;

/**
 * Wraps a single ProgressBar and binds no variables; its only dirty bit is 0x1, the full rebind.
 */
public class ProgressBarBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ProgressBar progressBar;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ProgressBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The bar itself is the root; its tag is cleared only after the check in bind() has
        // passed.
        this.progressBar = (android.widget.ProgressBar) bindings[0];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports pending work until executeBindings() runs and clears this bit.
            mDirtyFlags = 0x1L;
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


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // no observables are registered by this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // nothing is bound here, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ProgressBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the progress_bar layout tag or a RuntimeException is thrown.
        if (!"layout/progress_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBarBinding(bindingComponent, view);
    }
}
