/*
 * Holds direct references to the remark text field and its TextInputLayout wrapper in the
 * blacklist remark dialog, looked up once when the binding is built. The constructor maps the view
 * tree, keeps the two children by slot and marks one pass pending. The only state is dirtyFlags,
 * guarded by the binding's own lock. Since there is no variable or observed field, setVariable()
 * and onFieldChange() report that nothing was handled.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.renratia.s1next.R;

/**
 * Binding for the blacklist remark dialog. It has no variables, so after the first pass executeBindings() only
 * clears the dirty bits.
 */
public class DialogBlacklistRemarkBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the array returned by mapBindings: the wrapper
     * to 1 and the text field to 2, with slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText blacklistRemark;
    public final TextInputLayout blacklistRemarkWrapper;
    private final LinearLayout root;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces that with the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public DialogBlacklistRemarkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped children. The casts below assume the
        // layout's views have these types; if they do not, a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.blacklistRemark = (android.widget.EditText) bindings[2];
        this.blacklistRemarkWrapper = (android.support.design.widget.TextInputLayout) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blacklist_remark_wrapper, 1);
        sViewsWithIds.put(R.id.blacklist_remark, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static DialogBlacklistRemarkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws
        // before a binding is built.
        if (!"layout/dialog_blacklist_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBlacklistRemarkBinding(bindingComponent, view);
    }
}
