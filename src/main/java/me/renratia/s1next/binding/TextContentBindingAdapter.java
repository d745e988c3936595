/*
 * Passes the signature to TextBindingAdapter.setContent for HTML parsing, but sets the licence
 * unparsed, so any markup in it shows as typed.
 */
package me.renratia.s1next.binding;

import android.widget.TextView;

/**
 * Binding adapters for longer text: a signature in HTML, a licence as plain text.
 */
public final class TextContentBindingAdapter {

    private TextContentBindingAdapter() {}

    public static void setHtml(TextView textView, String html) {
        TextBindingAdapter.setContent(textView, html);
    }

    public static void setLicenseText(TextView textView, String license) {
        textView.setText(license);
    }
}
