/*
 * Builds the search screen from a coordinator layout holding an included search app bar, scrims, a
 * results container with a progress bar, a results list and a stub for the no-results view. It
 * binds no data of its own. Instead it ties the included AppBarSearchBinding and the stub's
 * binding into its own steps, so that invalidating, checking for pending work and executing
 * bindings here reach them too.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;

public class SearchBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			new android.databinding.ViewDataBinding.IncludedLayouts(8);
	private static final SparseIntArray sViewsWithIds;

	static {
		// The include sits inside view 0 and lands at slot 1, typed as an AppBarSearchBinding
		// built from the app_bar_search layout.
		sIncludes.setIncludes(0, new String[]{"app_bar_search"}, new int[]{1}, new int[]{R.layout.app_bar_search});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrim, 2);
		sViewsWithIds.put(R.id.results_container, 3);
		sViewsWithIds.put(R.id.progress_bar, 4);
		sViewsWithIds.put(R.id.stub_no_search_results, 5);
		sViewsWithIds.put(R.id.search_results, 6);
		sViewsWithIds.put(R.id.results_scrim, 7);
	}

	// views
	public final AppBarSearchBinding appBarSearchBinding;
	public final CoordinatorLayout coordinatorLayout;
	public final ProgressBar progressBar;
	public final FrameLayout resultsContainer;
	public final View resultsScrim;
	public final View scrim;
	public final RecyclerView searchResults;
	public final android.databinding.ViewStubProxy stubNoSearchResults;

	private long mDirtyFlags = -1;

	public SearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// One observable slot is reserved, and onFieldChange treats slot 0 as the included
		// binding.
		super(bindingComponent, root, 1);

		Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.appBarSearchBinding = (AppBarSearchBinding) bindings[1];
		// setContainedBinding links the include to this binding as its parent.
		setContainedBinding(this.appBarSearchBinding);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[4];
		this.resultsContainer = (FrameLayout) bindings[3];
		this.resultsScrim = (View) bindings[7];
		this.scrim = (View) bindings[2];
		this.searchResults = (RecyclerView) bindings[6];
		// The stub is wrapped in a ViewStubProxy, whose getBinding() returns null until the stub
		// is inflated.
		this.stubNoSearchResults = new android.databinding.ViewStubProxy((ViewStub) bindings[5]);
		this.stubNoSearchResults.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		// The include is invalidated together with this binding, so a full refresh also resets its
		// flag.
		this.appBarSearchBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work pending only in the include still counts, for example after the include's own
		// invalidateAll() while this binding's flags are 0.
		if (appBarSearchBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeAppBarSearchBinding((AppBarSearchBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeAppBarSearchBinding(AppBarSearchBinding appBarSearchBinding, int fieldId) {
		switch (fieldId) {
			// Only BR._all marks this binding dirty with 0x1; other ids are ignored.
			case BR._all:
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// There are no expressions to apply, so flags are only cleared. The pass then moves on to
		// the included binding, and to the stub's binding only when stubNoSearchResults.getBinding() is
		// non-null.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		executeBindingsOn(appBarSearchBinding);
		if (stubNoSearchResults.getBinding() != null) {
			executeBindingsOn(stubNoSearchResults.getBinding());
		}
	}

	public static SearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must be tagged for the search layout; any other tag throws.
		if (!"layout/activity_search_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SearchBinding(bindingComponent, view);
	}
}
