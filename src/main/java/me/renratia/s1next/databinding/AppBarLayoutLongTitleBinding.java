/*
 * Wraps an app bar layout holding a toolbar and a long-title text view, and exposes the toolbar
 * and the title as fields after looking them up once in the constructor. No data is bound: the
 * dirty flag is set on construction, the first executeBindings() pass clears it, and from then on
 * hasPendingBindings() reports false.
 */
package me.renratia.s1next.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.renratia.s1next.R;

/**
 * Holds the app bar, toolbar and long title view. With no variables, executeBindings() only clears flags.
 */
public class AppBarLayoutLongTitleBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.toolbar_title_long, 2);
	}

	// views
	private final AppBarLayout appBar;
	public final Toolbar toolbar;
	public final TextView toolbarTitleLong;

	private long mDirtyFlags = -1;

	public AppBarLayoutLongTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);

		// mapBindings fills a three-slot array. Slot 0 is the root, and sViewsWithIds sends the
		// toolbar id to slot 1 and the long title id to slot 2.
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.appBar = (AppBarLayout) bindings[0];
		this.appBar.setTag(null);
		this.toolbar = (Toolbar) bindings[1];
		this.toolbarTitleLong = (TextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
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

	public static AppBarLayoutLongTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag; a view from another layout, or one with no tag,
		// throws here.
		if (!"layout/app_bar_layout_long_title_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AppBarLayoutLongTitleBinding(bindingComponent, view);
	}
}
