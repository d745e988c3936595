/*
 * Picks the avatar over the first image URL and hands it to the gallery presenter, which does the
 * loading. With no presenter, or with neither URL, nothing is loaded and the view keeps its image.
 */
package me.renratia.s1next.binding;

import me.renratia.s1next.data.presenter.GalleryPresenter;
import me.renratia.s1next.widget.PhotoView;

/**
 * Shows the gallery's image: the avatar when there is one, else the first image.
 */
public final class PhotoViewBindingAdapter {

    private PhotoViewBindingAdapter() {}

    public static void loadImage(PhotoView photoView, String avatar, String firstImageUrl, GalleryPresenter presenter) {
        String url = avatar != null ? avatar : firstImageUrl;
        if (presenter != null && url != null) {
            presenter.loadImage(photoView, url);
        }
    }
}
