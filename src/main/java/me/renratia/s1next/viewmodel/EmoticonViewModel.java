/*
 * Holds one emoticon in an observable field and builds click listeners for it.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import me.renratia.s1next.data.api.model.Emoticon;
import me.renratia.s1next.widget.ClickCallback;

/**
 * One emoticon of the emoticon keyboard; a click hands it to the callback.
 */
public final class EmoticonViewModel {
    public final ObservableField<Emoticon> emoticon = new ObservableField<>();

    public View.OnClickListener onClick(ClickCallback callback) {
        // The emoticon is read when the click happens, not when the listener is built, so an
        // emoticon set later still reaches the callback.
        return view -> callback.onClick(view, emoticon.get());
    }
}
