/*
 * Puts drawables and avatars on image views. All avatar loading goes through the three-argument
 * loadAvatar. A uid equal to the previous one is skipped, and a null or empty uid clears any
 * pending Glide load and shows the placeholder. Any other uid starts a Glide load of the forum's
 * avatar address. The other two avatar adapters only reduce their inputs to a uid, or to null, and
 * call it.
 */
package me.renratia.s1next.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.renratia.s1next.R;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.widget.BezelImageView;

/**
 * Binding adapters for images: avatars come from the forum's avatar address for a uid and are
 * loaded again only when the uid changes.
 */
public final class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {}

    public static void setDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void loadUserAvatar(BezelImageView imageView, User user) {
        // A guest or a missing user becomes a null uid, so the placeholder is shown. oldUid is
        // passed as null, so the skip check never applies here.
        loadAvatar(imageView, null, user != null && user.isLogged() ? user.getUid() : null);
    }

    public static void loadAvatar(BezelImageView imageView, String oldUid, String uid) {
        // A null oldUid always loads, which is how a first bind, or a caller without history,
        // forces a load.
        if (oldUid != null && oldUid.equals(uid)) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            // Clearing first stops an earlier load from landing on the view after the placeholder
            // has been set.
            Glide.clear(imageView);
            imageView.setImageResource(R.drawable.ic_avatar_placeholder);
        } else {
            Glide.with(imageView.getContext()).load(ForumApi.avatarUrl(imageView.getContext(), uid))
                    .placeholder(R.drawable.ic_avatar_placeholder).into(imageView);
        }
    }

    /**
     * The home's avatar, none for a blocked user; loaded again only when the user, the uid or the
     * block changes.
     */
    public static void loadAvatar(BezelImageView imageView, User oldUser, String oldUid, boolean oldBlocked,
                                  boolean oldFollowed, String oldTitle, User user, String uid, boolean blocked,
                                  boolean followed, String title) {
        if (oldUser == user && TextUtils.equals(oldUid, uid) && oldBlocked == blocked) {
            return;
        }
        loadAvatar(imageView, null, blocked ? null : uid);
    }
}
