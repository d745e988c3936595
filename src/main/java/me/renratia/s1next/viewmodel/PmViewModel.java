/*
 * Holds one private message. An avatar click opens the gallery with the author id, read from the
 * message when the click happens.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import me.renratia.s1next.data.api.model.Pm;
import me.renratia.s1next.view.activity.GalleryActivity;

/**
 * One private message; a click on the avatar opens the author's avatar in the gallery.
 */
public final class PmViewModel {
    public final ObservableField<Pm> pm = new ObservableField<>();

    public void onAvatarClick(View view) {
        GalleryActivity.startAvatar(view.getContext(), pm.get().getAuthorId());
    }
}
