/*
 * Binds a blacklist dialog of two text fields and two switches to a BlackListViewModel. The view
 * model arrives through setBlackListViewModel() or setVariable(). executeBindings() then reads the
 * model's observable blackList field, registers to observe it, and copies the entry's uid, name
 * and both option flags into the views. Replacing that field's value later reaches
 * onFieldChange(), which marks the binding dirty so the views are refreshed from the new entry.
 */
package me.renratia.s1next.databinding;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.EditTextBindingAdapter;
import me.renratia.s1next.data.db.dbmodel.BlackList;
import me.renratia.s1next.viewmodel.BlackListViewModel;

public class BlackListDialogBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	// views
	public final EditText idEditText;
	public final EditText nameEditText;
	public final SwitchCompat firstSwitch;
	public final SwitchCompat secondSwitch;
	private final ScrollView scrollView;
	// variables
	private BlackListViewModel blackListViewModel;

	private long mDirtyFlags = -1;

	public BlackListDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// One observable slot is reserved, and slot 0 holds the view model's blackList field.
		super(bindingComponent, root, 1);

		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.idEditText = (EditText) bindings[1];
		this.idEditText.setTag(null);
		this.nameEditText = (EditText) bindings[2];
		this.nameEditText.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.firstSwitch = (SwitchCompat) bindings[3];
		this.firstSwitch.setTag(null);
		this.secondSwitch = (SwitchCompat) bindings[4];
		this.secondSwitch.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 marks a full rebind, 0x2 the view model and 0x1 the observed field, so the 0x7
			// mask in executeBindings() covers all three.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	public void setBlackListViewModel(BlackListViewModel BlackListViewModel) {
		this.blackListViewModel = BlackListViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 2 is the only variable; any other id returns false and changes nothing.
		switch (variableId) {
			case 2:
				setBlackListViewModel((BlackListViewModel) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeBlackList((android.databinding.ObservableField<BlackList>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeBlackList(android.databinding.ObservableField<BlackList> BlackList, int fieldId) {
		// Only BR._all is handled, which is the id an ObservableField reports when set() replaces
		// its value; other ids leave the binding clean and return false.
		switch (fieldId) {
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
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BlackListViewModel blackListViewModel = this.blackListViewModel;
		boolean secondChecked;
		boolean firstChecked;
		java.lang.String uidText;
		java.lang.String nameText;
		boolean uidEmpty;
		boolean nameEmpty;

		if ((dirtyFlags & 0x7L) != 0) {
			android.databinding.ObservableField<BlackList> blackListViewModelBlackList;
			// A null view model leads to a null field, and updateRegistration then drops any
			// earlier observer in slot 0.
			if (blackListViewModel != null) {
				blackListViewModelBlackList = blackListViewModel.blackList;
			} else {
				blackListViewModelBlackList = null;
			}
			// observe the black list field so later changes rebind
			updateRegistration(0, blackListViewModelBlackList);

			BlackList blackList;
			if (blackListViewModelBlackList != null) {
				blackList = blackListViewModelBlackList.get();
			} else {
				blackList = null;
			}

			int blackListUid;
			java.lang.String blackListName = null;
			// With no entry, both switches are off and the uid becomes 0, which later leaves the
			// id field empty.
			if (blackList != null) {
				secondChecked = blackList.isSecondOptionEnabled();
				firstChecked = blackList.isFirstOptionEnabled();
				blackListName = blackList.getName();
				blackListUid = blackList.getUid();
			} else {
				blackListUid = 0;
				firstChecked = false;
				secondChecked = false;
			}

			// TextUtils.isEmpty treats null and "" alike, so a missing or empty name sends true to
			// setEditable for the name field, just as a uid of 0 does for the id field.
			nameEmpty = TextUtils.isEmpty(blackListName);
			uidEmpty = blackListUid == 0;
			// An entry without a uid leaves the field empty. A uid of 12345 shows "12345".
			uidText = uidEmpty ? null : String.valueOf(blackListUid);
			nameText = blackListName;
		} else {
			uidText = null;
			nameText = null;
			firstChecked = false;
			secondChecked = false;
			uidEmpty = false;
			nameEmpty = false;
		}

		// The views are written only when some bit was set, so a pass with nothing dirty leaves
		// them as they are.
		if ((dirtyFlags & 0x7L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.idEditText, uidText);
			EditTextBindingAdapter.setEditable(this.idEditText, uidEmpty);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, nameText);
			EditTextBindingAdapter.setEditable(this.nameEditText, nameEmpty);
			this.firstSwitch.setChecked(firstChecked);
			this.secondSwitch.setChecked(secondChecked);
		}
	}


	public static BlackListDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// The dialog root must carry this layout's tag, or a RuntimeException is thrown.
		if (!"layout/dialog_blacklist_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new BlackListDialogBinding(bindingComponent, view);
	}
}
