/*
 * Exposes the blacklist screen's item menu, spacer and list view as typed fields, found once when
 * the binding is constructed. The constructor maps four slots from the root, clears only the
 * root's tag and calls invalidateAll(), so one pass is pending. No variable is accepted and no
 * field is observed, so dirtyFlags becomes non-zero again only through invalidateAll().
 */
package me.renratia.s1next.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;

import me.renratia.s1next.R;

/**
 * Binding for the blacklist screen, with no bound variables. executeBindings() only clears the pending bits.
 */
public class FragmentBlacklistBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout blacklistItemMenu;
    public final Space line;
    public final ListView listView;
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    public FragmentBlacklistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id-mapped children at 1 to 3, as listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.blacklistItemMenu = (android.widget.LinearLayout) bindings[1];
        this.line = (android.widget.Space) bindings[2];
        this.listView = (android.widget.ListView) bindings[3];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the constructor, or a view is cast to
        // the wrong type.
        sViewsWithIds.put(R.id.blacklist_item_menu, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites dirtyFlags, including the initial -1, with a single bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending pass from construction until executeBindings() has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no variable to set, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen under one lock, so an invalidateAll() racing this pass is
        // either consumed now or left for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentBlacklistBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException unless the view carries this layout's tag.
        if (!"layout/fragment_blacklist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBlacklistBinding(bindingComponent, view);
    }

}
