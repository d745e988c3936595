/*
 * Builds the navigation drawer's header view and binds it to the shared user view model. Because
 * that model is observable, the header follows later changes to the user.
 */
package me.renratia.s1next.widget.drawer;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.renratia.s1next.R;
import me.renratia.s1next.databinding.NavigationViewHeaderBinding;
import me.renratia.s1next.viewmodel.UserViewModel;

/**
 * The drawer's header: the signed-in user's avatar and name, or the login entry for a guest.
 */
public final class Drawer {
    private final UserViewModel userViewModel;

    public Drawer(UserViewModel userViewModel) {
        this.userViewModel = userViewModel;
    }

    /**
     * Inflates without attaching to parent, so the caller must add the returned root. parent only
     * supplies the context and the layout params.
     */
    public View createHeader(ViewGroup parent) {
        NavigationViewHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.navigation_view_header, parent, false);
        binding.setViewModel(userViewModel);
        return binding.getRoot();
    }
}
