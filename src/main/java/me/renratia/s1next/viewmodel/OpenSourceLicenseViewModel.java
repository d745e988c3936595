/*
 * Wraps one licence's text in a final field set at construction.
 */
package me.renratia.s1next.viewmodel;

/**
 * The text of one licence.
 */
public final class OpenSourceLicenseViewModel {
    public final String content;

    public OpenSourceLicenseViewModel(String content) {
        this.content = content;
    }
}
