/*
 * Shows the text of one open-source license. setLicense() stores the view model and marks it
 * dirty, and executeBindings() passes the model's content string to
 * TextContentBindingAdapter.setLicenseText on the single text view under the coordinator layout.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.renratia.s1next.binding.TextContentBindingAdapter;
import me.renratia.s1next.viewmodel.OpenSourceLicenseViewModel;

public class OpenSourceLicenseDetailBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	// views
	public final CoordinatorLayout coordinatorLayout;
	// variables
	private OpenSourceLicenseViewModel license;

	private long mDirtyFlags = -1;
	private final TextView licenseText;

	public OpenSourceLicenseDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);

		// Two slots: slot 0 is the coordinator layout root and slot 1 the license text view, both
		// found through their binding tags.
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.licenseText = (TextView) bindings[1];
		this.licenseText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 marks a full rebind and 0x1 a new license, so the 0x3 masks below run on either.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	public void setLicense(OpenSourceLicenseViewModel License) {
		this.license = License;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 25:
				setLicense((OpenSourceLicenseViewModel) variable);
				return true;
		}
		return false;
	}

	/**
	 * No observable slots are reserved, so content is read once per pass. Changing it later
	 * without calling setLicense() again does not refresh the view.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String licenseData = null;
		OpenSourceLicenseViewModel license = this.license;

		// A null license leaves licenseData null, and setLicenseText is still called with it, for
		// example on the first pass before any license is set.
		if ((dirtyFlags & 0x3L) != 0) {

			if (license != null) {
				// read license.content
				licenseData = license.content;
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			TextContentBindingAdapter.setLicenseText(this.licenseText, licenseData);
		}
	}

	public static OpenSourceLicenseDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A view from any other layout, or one with no tag, throws here.
		if (!"layout/activity_open_source_license_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new OpenSourceLicenseDetailBinding(bindingComponent, view);
	}
}
