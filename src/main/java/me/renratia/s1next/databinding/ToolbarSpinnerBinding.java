/*
 * Binds a toolbar spinner to a spinner view model: its item list and selected index are handed to
 * SpinnerBindings.setItems() together. setViewModel() sets bit 0x2, invalidateAll() sets 0x4, and
 * a change of the registered item list sets 0x1; any of these makes executeBindings() re-read both
 * values and reapply them. The selected index is not observed, so a change to it alone shows only
 * after one of those bits is set.
 */
package me.renratia.s1next.databinding;

import android.view.View;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.SpinnerBindings;
import me.renratia.s1next.viewmodel.ToolbarSpinnerViewModel;

public class ToolbarSpinnerBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Spinner spinner;
    public final android.widget.LinearLayout container;
    // variables
    private ToolbarSpinnerViewModel mViewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ToolbarSpinnerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, used for viewModel.items.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // bindings[1] is the spinner and bindings[0] the container layout; both are public for
        // callers.
        this.spinner = (android.widget.Spinner) bindings[1];
        this.spinner.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7 check in executeBindings(), so the items are set on the first pass.
            mDirtyFlags = 0x4L;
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

    /**
     * The view model itself is not registered; only its items list is, during the next
     * executeBindings().
     */
    public void setViewModel(ToolbarSpinnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 7 matches the only case in setVariable().
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ToolbarSpinnerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setViewModel((ToolbarSpinnerViewModel) variable);
                return true;
        }
        return false;
    }

    // called when a registered observable changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks 0x1; other field ids return false and request no rebind.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<java.lang.CharSequence> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
        // The index defaults to 0 and items to null when no view model is set, and those defaults
        // still reach setItems().
        int viewModelGetSelectedIndex = 0;
        ToolbarSpinnerViewModel viewModel = mViewModel;
        android.databinding.ObservableList<java.lang.CharSequence> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSelectedIndex()
                    viewModelGetSelectedIndex = viewModel.getSelectedIndex();
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Registering the current list replaces the earlier one, so changes to a list from
                // a replaced model no longer set 0x1; null clears the slot.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a list change sets 0x1. Since 0x1 & 0x7 is nonzero, the items and the index
            // read in this same pass are sent to the spinner.
            SpinnerBindings.setItems(this.spinner, viewModelItems, viewModelGetSelectedIndex);
        }
    }

    public static ToolbarSpinnerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag when the view wasn't inflated with this
        // layout's tag.
        if (!"layout/toolbar_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarSpinnerBinding(bindingComponent, view);
    }
}
