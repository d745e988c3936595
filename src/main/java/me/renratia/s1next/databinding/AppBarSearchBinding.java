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
 * Holds the views of the search app bar. It has no variables, so d() only clears flags.
 * SearchBinding calls e() and f() on it as part of its own refresh.
 */
public class AppBarSearchBinding extends android.a.p {

	private static final android.a.p.b_2 sIncludes = null;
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

	public AppBarSearchBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 0);

		Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		// Slot 0 is the root AppBarLayout, kept private. Slots 1 to 5 follow sViewsWithIds.
		this.appBar = (AppBarLayout) bindings[0];
		this.appBar.setTag(null);
		this.searchToolbar = (FrameLayout) bindings[2];
		this.searchView = (SearchView) bindings[3];
		this.searchBackButton = (ImageButton) bindings[5];
		this.searchBackContainer = (FrameLayout) bindings[4];
		this.toolbar = (Toolbar) bindings[1];
		a(root);
		e();
	}

	@Override
	public void e() {
		synchronized (this) {
			// 0x1 is the only flag: e() sets it and d() clears it.
			mDirtyFlags = 0x1L;
		}
		h();
	}

	@Override
	public boolean f() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected boolean a(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void d() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static AppBarSearchBinding bind(View view, android.a.d_2 bindingComponent) {
		if (!"layout/app_bar_search_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AppBarSearchBinding(bindingComponent, view);
	}
}
