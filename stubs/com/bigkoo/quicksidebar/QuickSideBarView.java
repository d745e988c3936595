/*
 * Draws no letters, unlike the library's bar.
 */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the quick side bar library's view, which is not served: a plain View, the only
 * member its callers use being the View itself.
 */
public class QuickSideBarView extends View {

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
