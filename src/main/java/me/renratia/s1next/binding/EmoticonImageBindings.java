package me.renratia.s1next.binding;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;

/**
 * Loads an emoticon from the app's assets through the given request builder.
 */
public final class EmoticonImageBindings {

    private EmoticonImageBindings() {}

    public static void loadImage(ImageView imageView, DrawableRequestBuilder<Uri> requestBuilder, String imagePath) {
        if (requestBuilder != null && imagePath != null) {
            requestBuilder.load(Uri.parse("file:///android_asset/" + imagePath)).into(imageView);
        }
    }
}
