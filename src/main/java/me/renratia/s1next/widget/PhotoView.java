/*
 * An ImageView that sets FIT_CENTER only when it is inflated from a layout.
 */
package me.renratia.s1next.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the gallery, which shows one image scaled to fit.
 */
public class PhotoView extends ImageView {

    /**
     * Created in code, the view keeps ImageView's default scale type.
     */
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
