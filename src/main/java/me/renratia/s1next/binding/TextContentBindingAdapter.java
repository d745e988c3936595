package me.renratia.s1next.binding;

import android.text.Html;
import android.widget.TextView;

/**
 * Binding adapters for longer text: a signature in HTML, a licence as plain text.
 */
public final class TextContentBindingAdapter {

    private TextContentBindingAdapter() {}

    public static void setHtml(TextView textView, String html) {
        textView.setText(html == null ? null : Html.fromHtml(html));
    }

    public static void setLicenseText(TextView textView, String license) {
        textView.setText(license);
    }
}
