/*
 * Holds the rate form's pre-information in an observable field for binding.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;

import me.renratia.s1next.data.api.model.RatePreInfo;

/**
 * The rate form: what the rating may be.
 */
public final class RateViewModel {
    public final ObservableField<RatePreInfo> ratePreInfo = new ObservableField<>();
}
