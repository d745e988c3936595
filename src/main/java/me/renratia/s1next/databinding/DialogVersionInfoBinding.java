/*
 * Fills the version text of the version-info dialog and exposes its app name, launcher icon and
 * version views. The constructor maps four slots and calls invalidateAll(), so the first pass
 * formats R.string.version into the version view. Nothing else is bound and nothing is observed,
 * so later passes write nothing unless invalidateAll() is called again.
 */
package me.renratia.s1next.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.renratia.s1next.R;

public class DialogVersionInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView appName;
    public final ImageView launcherIcon;
    private final RelativeLayout root;
    public final TextView version;
    private long dirtyFlags = -1;

    public DialogVersionInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the version view found by its binding tag, and 2 and 3 the
        // icon and app name found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appName = (android.widget.TextView) bindings[3];
        this.launcherIcon = (android.widget.ImageView) bindings[2];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.version = (android.widget.TextView) bindings[1];
        this.version.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent here because the version view is located through its tag, which the
        // constructor clears after mapping.
        sViewsWithIds.put(R.id.launcher_icon, 2);
        sViewsWithIds.put(R.id.app_name, 3);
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
        // There are no variables, so every id is refused.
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

        // In this class bit 0x1 comes only from the initial value and invalidateAll(), so the text is
        // formatted on the first pass and after a later invalidateAll() call, never otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            // R.string.version is formatted with the literal 1.1.2 as its single argument, using
            // the version view's own resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.version, this.version.getResources().getString(R.string.version, "1.1.2"));
        }
    }

    public static DialogVersionInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when it is not this layout's tag.
        if (!"layout/dialog_version_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVersionInfoBinding(bindingComponent, view);
    }

}
