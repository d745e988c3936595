/*
 * Gives code a typed hold on the go-to-thread dialog's link-or-id field and its TextInputLayout
 * wrapper. The constructor maps the view tree once, keeps the root and both children, and
 * schedules a pass through invalidateAll(); that pass changes no view. Because there is no
 * variable or observed field, setVariable() and onFieldChange() always return false.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.renratia.s1next.R;

/**
 * Binding for the go-to-thread dialog. Nothing is bound, so executeBindings() just consumes the pending bits.
 */
public class DialogThreadGoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout root;
    public final EditText threadLinkOrId;
    public final TextInputLayout threadLinkOrIdWrapper;
    /**
     * All bits are set until the constructor's invalidateAll() call narrows this to 0x1.
     */
    private long dirtyFlags = -1;

    public DialogThreadGoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observer slots, in line with onFieldChange() ignoring every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two children are found by id through sViewsWithIds.
        this.root.setTag(null);
        this.threadLinkOrId = (android.widget.EditText) bindings[2];
        this.threadLinkOrIdWrapper = (android.support.design.widget.TextInputLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot numbers here must match the casts in the constructor: 1 is the wrapper and 2 the
        // text field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thread_link_or_id_wrapper, 1);
        sViewsWithIds.put(R.id.thread_link_or_id, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites dirtyFlags, so the starting value of -1 never reaches executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings() clears the bit set by invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the reset one step with respect to invalidateAll().
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static DialogThreadGoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws before any field is assigned.
        if (!"layout/dialog_thread_go_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogThreadGoBinding(bindingComponent, view);
    }
}
