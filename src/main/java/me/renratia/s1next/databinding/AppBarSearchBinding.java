/*
 * Looks up the search app bar's views once: the normal toolbar, a frame holding a SearchView, and
 * a back button inside its own container. It then exposes them as public fields for other code to
 * drive.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SearchView;

import me.renratia.s1next.R;

/**
 * Holds the views of the search app bar. It has no variables, so executeBindings() only clears flags.
 * SearchBinding calls invalidateAll() and hasPendingBindings() on it as part of its own refresh.
 */
public class AppBarSearchBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.search_toolbar, 2);
		sViewsWithIds.put(R.id.search_view, 3);
		sViewsWithIds.put(R.id.searchback_container, 4);
		sViewsWithIds.put(R.id.searchback, 5);
	}

	// views
	public final FrameLayout searchToolbar;
	public final SearchView searchView;
	public final ImageButton searchBackButton;
	public final FrameLayout searchBackContainer;
	public final Toolbar toolbar;
	private final AppBarLayout appBar;

	private long mDirtyFlags = -1;

	public AppBarSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);

		// The array has six slots. Slot 0 is the app bar root, and sViewsWithIds places the
		// toolbar at 1, the search toolbar at 2, the search view at 3, the back container at 4 and
		// the back button at 5, which is the order the casts below rely on.
		Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.appBar = (AppBarLayout) bindings[0];
		// The root's plain tag was only needed for mapping, so it is cleared once the view has
		// been found.
		this.appBar.setTag(null);
		this.searchToolbar = (FrameLayout) bindings[2];
		this.searchView = (SearchView) bindings[3];
		this.searchBackButton = (ImageButton) bindings[5];
		this.searchBackContainer = (FrameLayout) bindings[4];
		this.toolbar = (Toolbar) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only flag: invalidateAll() sets it and executeBindings() clears it.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first executeBindings() pass clears the flag.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// There are no variables, so every id is rejected.
		return false;
	}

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
	}

	public static AppBarSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Only a root tagged for this layout is accepted; anything else, including an untagged
		// view, throws.
		if (!"layout/app_bar_search_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AppBarSearchBinding(bindingComponent, view);
	}
}
