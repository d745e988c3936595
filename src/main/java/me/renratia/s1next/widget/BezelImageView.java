/*
 * An ImageView subclass that adds nothing but the two constructors, for views created in code and
 * views inflated from layouts.
 */
package me.renratia.s1next.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that shows avatars.
 */
public class BezelImageView extends ImageView {

    public BezelImageView(Context context) {
        super(context);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
