/*
 * Binds one thread row: a single text view whose text is built from the display preferences, the
 * presenter's thread and the user view model, and whose click and long-click handlers come from
 * the presenter. The setters and three observable slots (0 presenter.clickAction, 1
 * presenter.thread, 2 the user view model) OR bits into mDirtyFlags, and executeBindings() then
 * reads only the values whose masks contain a set bit. The bits are 0x1 click action changed, 0x2
 * thread changed, 0x4 user view model set or changed, 0x8 data set, 0x10 presenter set and 0x20
 * full rebind.
 */
package me.renratia.s1next.databinding;

import android.view.View;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.binding.ViewBindingAdapter;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.pref.DisplayPreferences;
import me.renratia.s1next.viewmodel.ThreadViewModel;
import me.renratia.s1next.viewmodel.UserViewModel;

public class ItemThreadBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView textView;
    // variables
    private UserViewModel mViewModel;
    private DisplayPreferences mData;
    private ThreadViewModel mPresenter;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ItemThreadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots, numbered as onFieldChange() expects: 0 click action, 1 thread, 2
        // user view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask used in executeBindings() (0x3e, 0x3f, 0x31, 0x30), so all bindings
            // run.
            mDirtyFlags = 0x20L;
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
     * Sets 0x8, which lies only in the 0x3e mask, so new preferences rebuild the text but leave
     * both click handlers alone.
     */
    public void setData(DisplayPreferences Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Sets 0x10, which lies in every mask, so a new presenter reloads the click action, long-click
     * listener, thread and text; its observable fields are registered during that pass.
     */
    public void setPresenter(ThreadViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public ThreadViewModel getPresenter() {
        return mPresenter;
    }

    /**
     * Unlike the presenter, the user view model itself is registered in slot 2, so a BR._all
     * change on it sets 0x4 and rebuilds the text; a null argument removes the earlier
     * registration.
     */
    public void setViewModel(UserViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 26, 27 and 31 match the ids each setter passes to notifyPropertyChanged(); other ids
        // return false.
        switch (variableId) {
            case 26:
                setData((DisplayPreferences) variable);
                return true;
            case 27:
                setPresenter((ThreadViewModel) variable);
                return true;
            case 31:
                setViewModel((UserViewModel) variable);
                return true;
        }
        return false;
    }

    // called when a registered observable changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(); each slot maps to one dirty bit,
        // which is set only for BR._all changes.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterClickAction((android.databinding.ObservableField<io.reactivex.functions.Function<android.view.View,io.reactivex.disposables.Disposable>>) object, fieldId);
            case 1 :
                return onChangePresenterThread((android.databinding.ObservableField<me.renratia.s1next.data.api.model.Thread>) object, fieldId);
            case 2 :
                return onChangeViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterClickAction(android.databinding.ObservableField<io.reactivex.functions.Function<android.view.View,io.reactivex.disposables.Disposable>> PresenterClickAction, int fieldId) {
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
    private boolean onChangePresenterThread(android.databinding.ObservableField<me.renratia.s1next.data.api.model.Thread> PresenterThread, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(UserViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // evaluates the dirty bindings and applies them to the views
    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so changes made during this pass set new
        // bits and schedule another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayPreferences data = mData;
        ThreadViewModel presenter = mPresenter;
        io.reactivex.functions.Function<android.view.View,io.reactivex.disposables.Disposable> presenterClickActionGet = null;
        android.databinding.ObservableField<me.renratia.s1next.data.api.model.Thread> presenterThread = null;
        me.renratia.s1next.data.api.model.Thread presenterThreadGet = null;
        android.databinding.ObservableField<io.reactivex.functions.Function<android.view.View,io.reactivex.disposables.Disposable>> presenterClickAction = null;
        UserViewModel viewModel = mViewModel;
        android.view.View.OnLongClickListener presenterLongClickListener = null;
        User viewModelUser = null;

        // The user is read for every bit except 0x1, so a click-action change alone leaves the
        // text as it is.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x3eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUser()
                        viewModelUser = viewModel.getUser();
                    }
            }
        }
        // 0x3f covers all six bits, so the presenter is consulted for any pending change; the
        // inner masks pick which of its values to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.clickAction
                        presenterClickAction = presenter.clickAction;
                    }
                    // The registration follows the current presenter: with no presenter the slot
                    // is cleared, and a null handler is passed to setOnClick().
                    updateRegistration(0, presenterClickAction);


                    if (presenterClickAction != null) {
                        // read presenter.clickAction.get()
                        presenterClickActionGet = presenterClickAction.get();
                    }
            }
            if ((dirtyFlags & 0x3eL) != 0) {

                    if (presenter != null) {
                        // read presenter.thread
                        presenterThread = presenter.thread;
                    }
                    // Example: when the thread field fires, slot 1 sets 0x2. Since 0x2 is in 0x3e,
                    // the thread, user and text are refreshed, while 0x31 and 0x30 miss and both
                    // click handlers stay as they were.
                    updateRegistration(1, presenterThread);


                    if (presenterThread != null) {
                        // read presenter.thread.get()
                        presenterThreadGet = presenterThread.get();
                    }
            }
            // The long-click listener comes from a plain getter that is not observed, so it is
            // re-read only when a presenter is set or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (presenter != null) {
                        // read presenter.getLongClickListener()
                        presenterLongClickListener = presenter.getLongClickListener();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setOnClick(this.textView, presenterClickActionGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.textView.setOnLongClickListener(presenterLongClickListener);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Gets data, thread and user together, each possibly null, because any of bits 0x2 to
            // 0x20 can change the text.
            TextBindingAdapter.setThread(this.textView, data, presenterThreadGet, viewModelUser);
        }
    }

    public static ItemThreadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view wasn't inflated with this
        // layout's tag.
        if (!"layout/item_thread_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemThreadBinding(bindingComponent, view);
    }
}
