/*
 * An immutable pair of image addresses, the avatar and a post's first image, both fixed at
 * construction.
 */
package me.renratia.s1next.viewmodel;

/**
 * The image the gallery shows: an avatar, or else the first image of a post.
 */
public final class GalleryViewModel {
    public final String avatar;
    public final String firstImageUrl;

    public GalleryViewModel(String avatar, String firstImageUrl) {
        this.avatar = avatar;
        this.firstImageUrl = firstImageUrl;
    }
}
