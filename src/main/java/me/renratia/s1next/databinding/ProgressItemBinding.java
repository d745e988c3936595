/*
 * Binds a list item whose only content is an included progress_bar layout. It takes no variables
 * and has no data of its own. Its methods keep the nested ProgressBarBinding in step:
 * invalidateAll and hasPendingBindings reach into it, and executeBindings runs its pending
 * bindings.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;

public class ProgressItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Two binding indices: 0 is the container, which includes progress_bar at index 1 from
        // R.layout.progress_bar.
        includedLayouts = new IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"progress_bar"}, new int[]{1}, new int[]{R.layout.progress_bar});
        viewsWithIds = null;
    }

    public final ProgressBarBinding progressBar;
    private final RelativeLayout container;
    private long dirtyFlags = -1;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        // Slot 1 holds the child binding created during mapping; setContainedBinding attaches it
        // to this binding as its parent.
        this.progressBar = (ProgressBarBinding) bindings[1];
        setContainedBinding(this.progressBar);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated too, so a full refresh reaches the progress bar's own
            // views.
            dirtyFlags = 0x2L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((ProgressBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(ProgressBarBinding progressBar, int fieldId) {
        switch (fieldId) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared, but the pass does nothing with them except run the child's
            // bindings below.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(progressBar);
    }

    public static ProgressItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressItemBinding(bindingComponent, view);
    }

}
