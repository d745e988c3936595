/*
 * Fills one blacklist row from the BlackList entry held in viewModel.blackList. The row shows the
 * uid as decimal text, the name, the remark, and the level and status as string resources.
 * setViewModel sets bit 0x2, change notices from the observed blackList field set bit 0x1, and
 * invalidateAll sets bit 0x4. Any of these makes executeBindings read the whole entry again and
 * rewrite all five texts. The row has no click handling.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.renratia.s1next.BR;
import me.renratia.s1next.data.db.dbmodel.BlackList;
import me.renratia.s1next.viewmodel.BlackListViewModel;

public class ItemBlacklistBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes =
      null;
  /**
   * No view is found by id. The root and all five text views are marked views, which fill slots 0
   * to 5.
   */
  private static final SparseIntArray sViewsWithIds =
      null;

  /**
   * May be null, in which case the row shows uid "0" and leaves the other four texts empty.
   */
  private BlackListViewModel viewModel;

  // views
  private final LinearLayout rootLayout;
  
  private final TextView idText;
  
  private final TextView nameText;
  
  private final TextView levelText;
  
  private final TextView statusText;
  
  private final TextView remarkText;

  public ItemBlacklistBinding(DataBindingComponent bindingComponent, View root) {

    // One observable slot, which holds viewModel.blackList.
    super(bindingComponent, root, 1);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.idText = (TextView) bindings[1];
    this.idText.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.levelText = (TextView) bindings[3];
    this.levelText.setTag(null);
    this.statusText = (TextView) bindings[4];
    this.statusText.setTag(null);
    this.remarkText = (TextView) bindings[5];
    this.remarkText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * The blackList field is registered only in the next executeBindings, which requestRebind
   * schedules.
   */
  public void setViewModel(BlackListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 2 is the property id for viewModel; it matches the id handled in setVariable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public BlackListViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
        setViewModel((BlackListViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBlackList((ObservableField<BlackList>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notice, as sent by ObservableField.set, sets bit 0x1; other field ids return
   * false.
   */
  private boolean onChangeBlackList(ObservableField<BlackList> BlackList, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

        String viewModelBlackListGetName = null;
        String stringValueOfViewModelBlackListGetUid = null;
        int viewModelBlackListGetLevel = 0;
        int viewModelBlackListGetStatus = 0;
        int viewModelBlackListGetUid = 0;
        ObservableField<BlackList> viewModelBlackList = null;
        String viewModelBlackListGetRemark = null;
        BlackListViewModel viewModel = this.viewModel;
        BlackList viewModelBlackListGet = null;

        // A single test guards every value, because all five texts come from the same BlackList
        // object.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.blackList
                    viewModelBlackList = viewModel.blackList;
                }
                // Slot 0 now follows the current model's field. A null field removes the old
                // registration, so an earlier model's changes stop reaching this row.
                updateRegistration(0, viewModelBlackList);


                if (viewModelBlackList != null) {
                    // read viewModel.blackList.get()
                    viewModelBlackListGet = viewModelBlackList.get();
                }


                // When the entry is null, the name and remark stay null and the uid, level and
                // status stay 0.
                if (viewModelBlackListGet != null) {
                    // read viewModel.blackList.get().name
                    viewModelBlackListGetName = viewModelBlackListGet.getName();
                    // read viewModel.blackList.get().level
                    viewModelBlackListGetLevel = viewModelBlackListGet.getLevel();
                    // read viewModel.blackList.get().uid
                    viewModelBlackListGetUid = viewModelBlackListGet.getUid();
                    // read viewModel.blackList.get().status
                    viewModelBlackListGetStatus = viewModelBlackListGet.getStatus();
                    // read viewModel.blackList.get().remark
                    viewModelBlackListGetRemark = viewModelBlackListGet.getRemark();
                }
            // read String.valueOf(viewModel.blackList.get().uid)
            stringValueOfViewModelBlackListGetUid = String.valueOf(viewModelBlackListGetUid);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The uid is shown as a decimal string; for example, uid 12345 gives "12345" and a
            // missing entry gives "0".
            TextViewBindingAdapter.setText(this.idText, stringValueOfViewModelBlackListGetUid);
            TextViewBindingAdapter.setText(this.nameText, viewModelBlackListGetName);
            // The value is looked up as a string resource id, so getLevel() and
            // getStatus() must return resource ids rather than raw numbers; 0, with no entry,
            // leaves the text blank.
            this.levelText.setText(viewModelBlackListGetLevel == 0 ? null : this.levelText.getResources().getText(viewModelBlackListGetLevel));
            this.statusText.setText(viewModelBlackListGetStatus == 0 ? null : this.statusText.getResources().getText(viewModelBlackListGetStatus));
            TextViewBindingAdapter.setText(this.remarkText, viewModelBlackListGetRemark);
        }
  }

  /**
   * Throws unless the view carries the item_blacklist marker tag.
   */
  public static ItemBlacklistBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_blacklist_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemBlacklistBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.blackList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
