/*
 * Switches an EditText between editable and read-only by toggling focus, touch focus and the
 * cursor together; its text is left as it is.
 */
package me.renratia.s1next.binding;

import android.widget.EditText;

/**
 * Lets a field be typed in or not.
 */
public final class EditTextBindingAdapter {

    private EditTextBindingAdapter() {}

    public static void setEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
    }
}
