/*
 * Binds one search result card: the text view shows the content of the Search held in the view
 * model's observable search field, and it is given a custom movement method. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings() later
 * takes and clears those bits under the lock and updates the views. The bits are 0x1 when the
 * registered search field changed, 0x2 when a new view model was set, and 0x4 for a full rebind
 * from invalidateAll(). bind() needs a view carrying this layout's tag, and the constructor then
 * runs a full rebind.
 */
package me.renratia.s1next.databinding;

import android.view.View;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.viewmodel.SearchViewModel;
import me.renratia.s1next.widget.text.CustomMovementMethod;

public class ItemSearchBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView textView;
    // variables
    private SearchViewModel mViewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ItemSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot; slot 0 holds viewModel.search once executeBindings()
        // registers it.
        super(bindingComponent, root, 1);
        // Collects the two views of the layout: index 0 is the card, index 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // mapBindings() has already located this view by its tag, so the tag is cleared.
        this.cardView.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x4 alone passes both the 0x7 and the 0x4 checks in executeBindings(),
            // so nothing is skipped.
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
     * Only the reference is stored here; its search field is registered during the next
     * executeBindings(). Bit 0x2 refreshes the text but not the movement method.
     */
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same variable id that setVariable() routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable doesn't belong to this
        // layout.
        switch (variableId) {
            case 16:
                setViewModel((SearchViewModel) variable);
                return true;
        }
        return false;
    }

    // called when a registered observable changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearch((android.databinding.ObservableField<me.renratia.s1next.data.api.model.Search>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModelSearch(android.databinding.ObservableField<me.renratia.s1next.data.api.model.Search> ViewModelSearch, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchContent = null;
        android.text.method.MovementMethod textViewAndroidTextMethodMovementMethod = null;
        android.databinding.ObservableField<me.renratia.s1next.data.api.model.Search> viewModelSearch = null;
        me.renratia.s1next.data.api.model.Search viewModelSearchGet = null;
        SearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.search
                    viewModelSearch = viewModel.search;
                }
                // Runs even when viewModelSearch is null, which drops the registration of an
                // earlier field, so a replaced model's search no longer marks this binding dirty.
                updateRegistration(0, viewModelSearch);


                if (viewModelSearch != null) {
                    // read viewModel.search.get()
                    viewModelSearchGet = viewModelSearch.get();
                }


                // If the view model, its field or the Search is null, the content stays null and
                // is still passed to setContent().
                if (viewModelSearchGet != null) {
                    // read viewModel.search.get().content
                    viewModelSearchContent = viewModelSearchGet.getContent();
                }
        }
        // Example: after setViewModel() the flags are 0x2. Because 0x2 & 0x7 is nonzero, the
        // content is reapplied, but 0x2 & 0x4 is zero, so the movement method is kept.
        if ((dirtyFlags & 0x4L) != 0) {

                // read CustomMovementMethod.getInstance()
                textViewAndroidTextMethodMovementMethod = CustomMovementMethod.getInstance();
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setContent(this.textView, viewModelSearchContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setMovementMethod(textViewAndroidTextMethodMovementMethod);
        }
    }

    public static ItemSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag doesn't match this layout, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
    }
}
