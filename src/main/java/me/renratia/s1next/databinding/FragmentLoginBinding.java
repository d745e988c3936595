/*
 * Gives the login screen's code typed access to the username and password fields, the login button
 * and the web-login text view. The constructor maps five slots, keeps the four children found by
 * id and the root, and marks one pass pending through invalidateAll(). The class accepts no
 * variable and observes no field.
 */
package me.renratia.s1next.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.renratia.s1next.R;

/**
 * Binding for the login form. Every child is found by id and nothing is bound, so executeBindings() only resets
 * dirtyFlags.
 */
public class FragmentLoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button login;
    public final EditText password;
    public final TextView loginInWeb;
    public final EditText username;
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observer slots are reserved, since nothing here is observed.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four children at 1 to 4, placed by the id map in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.login = (android.widget.Button) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the four children are located by id.
        this.root.setTag(null);
        this.password = (android.widget.EditText) bindings[2];
        this.loginInWeb = (android.widget.TextView) bindings[4];
        this.username = (android.widget.EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.tv_login_in_web, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x1, discarding any other pending bits, then asks for a pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction until the first executeBindings(), since invalidateAll() leaves bit 0x1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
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
            // Copying and zeroing under the lock ends the pending state that hasPendingBindings()
            // reports.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's name, checked before construction, throws a
        // RuntimeException.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }

}
