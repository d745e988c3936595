/*
 * One callback for clicks on any kind of list item; the item arrives as an Object, whatever its
 * type.
 */
package me.renratia.s1next.widget;

import android.view.View;

/**
 * Receives a click on a view together with the item the view shows.
 */
public interface ClickCallback {
    void onClick(View view, Object item);
}
