/*
 * Fills the navigation drawer header from one user view model: the avatar is loaded for the
 * current user, and the name line shows the user's name when logged in or the login action text
 * otherwise. setViewModel() and the registered view model's change callback both mark the user bit
 * and request a rebind. executeBindings() reads the user and its login state, derives a local bit
 * that decides where the name text comes from, and then updates the views, setting the fixed
 * background drawable only on a full rebind.
 */
package me.renratia.s1next.databinding;

import android.view.View;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.binding.ImageViewBindingAdapter;
import me.renratia.s1next.data.User;
import me.renratia.s1next.viewmodel.UserViewModel;

/**
 * Binds the drawer header: background image, user avatar and name. Dirty bits: 0x1 user view model
 * set or changed, 0x2 full rebind; 0x4 and 0x8 exist only inside executeBindings().
 */
public class NavigationViewHeaderBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.percent.PercentRelativeLayout root;
    public final android.widget.ImageView backgroundImage;
    public final me.renratia.s1next.widget.BezelImageView avatar;
    public final android.widget.TextView username;
    // variables
    private UserViewModel mViewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public NavigationViewHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which holds the user view model from setViewModel().
        super(bindingComponent, root, 1);
        // Four views: index 0 the root layout, 1 the background, 2 the avatar, 3 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.avatar = (me.renratia.s1next.widget.BezelImageView) bindings[2];
        this.avatar.setTag(null);
        this.username = (android.widget.TextView) bindings[3];
        this.username.setTag(null);
        this.root = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that sets the background drawable, and it also satisfies the 0x3
            // checks, so the avatar and name are applied on the first pass.
            mDirtyFlags = 0x2L;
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

    public void setViewModel(UserViewModel ViewModel) {
        // Registered here, so a BR._all change on the view model reaches onChangeViewModel() and
        // refreshes the avatar and name; null clears the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Matches the only case in setVariable().
        notifyPropertyChanged(31);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 31:
                setViewModel((UserViewModel) variable);
                return true;
        }
        return false;
    }

    // called when a registered observable changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UserViewModel ViewModel, int fieldId) {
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
        // These defaults apply when the model or user is null: loggedIn stays false, so the header
        // falls back to the login text.
        boolean viewModelLoggedIn = false;
        UserViewModel viewModel = mViewModel;
        User viewModelUser = null;
        java.lang.String viewModelUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUser()
                        viewModelUser = viewModel.getUser();
                    }


                    if (viewModelUser != null) {
                        // read viewModel.getUser().isLogged()
                        viewModelLoggedIn = viewModelUser.isLogged();
                    }


                    // Local bits only: 0x8 means the user's name is to be read, 0x4 that it is
                    // not; they go into the local copy and never into mDirtyFlags.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(viewModelLoggedIn) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
            }
        }
        // Example: a logged-in user yields 0x8 above, so getName() supplies the text; a guest or
        // null user yields 0x4, and the name stays null until it is replaced below.
        if ((dirtyFlags & 0x8L) != 0 && viewModelUser != null) {
            // read viewModel.getUser().getName()
            viewModelUserName = viewModelUser.getName();
        }
        // When neither 0x1 nor 0x2 is set, the name is reset to null, but setText() below runs
        // under the same mask, so the view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // a guest sees the login action instead of a name
            if (!viewModelLoggedIn) {
                viewModelUserName = this.username.getResources().getString(R.string.action_login);
            }
        } else {
            viewModelUserName = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The drawable never changes, so it is loaded only on a full rebind (0x2) and not when
            // the user changes.
            ImageViewBindingAdapter.setDrawable(this.backgroundImage, getDrawableFromResource(this.backgroundImage, R.drawable.ic_drawer_header_background));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar and name update together whenever the user bit or the full-rebind bit is
            // set; viewModelUser may be null here.
            ImageViewBindingAdapter.loadUserAvatar(this.avatar, viewModelUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUserName);
        }
    }

    public static NavigationViewHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag when the view lacks this layout's tag.
        if (!"layout/navigation_view_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationViewHeaderBinding(bindingComponent, view);
    }
}
