/*
 * Hands an image URL to the Glide RequestManager it was given, and Glide loads the image into the
 * view.
 */
package me.renratia.s1next.data.presenter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Loads the gallery's image through the activity's Glide request manager.
 */
public final class GalleryPresenter {
    private final RequestManager requestManager;

    public GalleryPresenter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void loadImage(ImageView imageView, String url) {
        // Glide binds the request to the view, so a new load into the same view replaces the
        // earlier one.
        requestManager.load(url).into(imageView);
    }
}
