/*
 * Holds the signed-in user for binding. setUser replaces it, and notifyChange makes every bound
 * property be read again.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.BaseObservable;

import me.renratia.s1next.data.User;

/**
 * The signed-in user, observed by the views that show it.
 */
public final class UserViewModel extends BaseObservable {
    /**
     * Starts as a user built from two nulls rather than as null, so readers have an object before
     * any sign-in.
     */
    private User user = new User(null, null);

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        notifyChange();
    }
}
