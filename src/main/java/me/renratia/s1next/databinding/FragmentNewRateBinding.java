/*
 * Binds the new-rate fragment layout to a RateViewModel. The constructor maps the layout's views
 * into fields. executeBindings then copies the view model's current RatePreInfo into the check
 * box, the score-range text and the total-score text. setViewModel, invalidateAll and change
 * notices from the observed ratePreInfo field each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, so a batch of changes leads
 * to one pass. No binding here writes to the spinner, the reason box or the recycler view; the
 * fragment has to drive them itself.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.data.api.model.RatePreInfo;
import me.renratia.s1next.viewmodel.RateViewModel;

public class FragmentNewRateBinding extends ViewDataBinding {

  /**
   * Null because this layout has no included sub-layouts for mapBindings to inflate.
   */
  private static final IncludedLayouts sIncludes =
      null;

  /**
   * Maps view ids to slots in the array that mapBindings fills, so the spinner, reason box and
   * recycler view land in slots 4 to 6. Slots 0 to 3 are the views the layout marks for binding.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.spinner, 4);
    sViewsWithIds.put(R.id.et_reason, 5);
    sViewsWithIds.put(R.id.recycleView, 6);
  }



  /**
   * May be null, in which case executeBindings writes default values: 0 for the numbers, and
   * unchecked but enabled for the check box.
   */
  private RateViewModel viewModel;

  // views
  public final CheckBox checkBox;
  public final EditText reasonText;
  private final LinearLayout rootLayout;
  
  private final TextView scoreRangeText;

  private final TextView totalScoreText;
  public final RecyclerView recycleView;
  public final Spinner spinner;

  public FragmentNewRateBinding(DataBindingComponent bindingComponent, View root) {

    // The last argument, 1, is the number of observable slots this binding registers; slot 0 holds
    // viewModel.ratePreInfo.
    super(bindingComponent, root, 1);
    // Seven slots in all: the root at 0, the three bound views at 1 to 3, and the id-only views at
    // 4 to 6.
    final Object[] bindings =
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.checkBox = (CheckBox) bindings[3];
    // The marker tag used to find this view is cleared once the view has been captured in its
    // field.
    this.checkBox.setTag(null);
    this.reasonText = (EditText) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scoreRangeText = (TextView) bindings[1];
    this.scoreRangeText.setTag(null);
    this.totalScoreText = (TextView) bindings[2];
    this.totalScoreText.setTag(null);
    this.recycleView = (RecyclerView) bindings[6];
    this.spinner = (Spinner) bindings[4];
    // Stores this binding on the root view so that it can be looked up from the view later.
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with the single 0x4 bit and schedules
    // the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means full invalidation; executeBindings masks with 0x7, so this bit alone
      // refreshes every bound view.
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
   * The view model's ratePreInfo field is registered only later, in executeBindings, so a new
   * model is observed from the next bind onward.
   */
  public void setViewModel(RateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 16 is the property id for viewModel; it is the same id that setVariable accepts.
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public RateViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false for any other id tells the caller that this layout has no such variable.
    switch (variableId) {
      case 16:
        setViewModel((RateViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRatePreInfo((ObservableField<RatePreInfo>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notice marks the binding dirty. ObservableField.set sends that notice, so each
   * set of ratePreInfo triggers a rebind; any other field id returns false and is ignored.
   */
  private boolean onChangeRatePreInfo(ObservableField<RatePreInfo> RatePreInfo, int fieldId) {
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
      // The flags are copied and cleared inside the lock, so a change that arrives during this
      // pass sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

        int viewModelMaxScore = 0;
        int viewModelTotalScore = 0;
        boolean viewModelDisabled = false;
        boolean viewModelChecked = false;
        String scoreRangeString = null;
        ObservableField<RatePreInfo> viewModelRatePreInfo = null;
        RateViewModel viewModel = this.viewModel;
        RatePreInfo viewModelRatePreInfoGet = null;
        String totalScoreStringValueOfViewModelTotalScore = null;
        boolean checkBoxEnabled = false;
        int viewModelMinScore = 0;

        // Any of the three bits causes every value to be recomputed, because all three views read
        // from the same RatePreInfo.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ratePreInfo
                    viewModelRatePreInfo = viewModel.ratePreInfo;
                }
                // Registering slot 0 points the listener at the current ObservableField. Passing
                // null when there is no view model drops the listener on the old field.
                updateRegistration(0, viewModelRatePreInfo);


                if (viewModelRatePreInfo != null) {
                    // read viewModel.ratePreInfo.get()
                    viewModelRatePreInfoGet = viewModelRatePreInfo.get();
                }


                // When no RatePreInfo is set, the defaults stay: minimum and maximum 0, total text
                // "0", check box enabled and unchecked.
                if (viewModelRatePreInfoGet != null) {
                    // read viewModel.ratePreInfo.get().maxScore
                    viewModelMaxScore = viewModelRatePreInfoGet.getMaxScore();
                    // read viewModel.ratePreInfo.get().totalScore
                    viewModelTotalScore = viewModelRatePreInfoGet.getTotalScore();
                    // read viewModel.ratePreInfo.get().disabled
                    viewModelDisabled = viewModelRatePreInfoGet.isDisabled();
                    // read viewModel.ratePreInfo.get().checked
                    viewModelChecked = viewModelRatePreInfoGet.isChecked();
                    // read viewModel.ratePreInfo.get().minScore
                    viewModelMinScore = viewModelRatePreInfoGet.getMinScore();
                }
            // read String.valueOf(viewModel.ratePreInfo.get().totalScore)
            totalScoreStringValueOfViewModelTotalScore = String.valueOf(viewModelTotalScore);

            // read !viewModel.ratePreInfo.get().disabled
            checkBoxEnabled = !viewModelDisabled;

                // read @string/score_region_format
                scoreRangeString = scoreRangeText.getResources().getString(R.string.score_region_format, viewModelMinScore, viewModelMaxScore);
        }

        // score_region_format receives the minimum and maximum scores as its two format arguments
        // in that order. For example, minScore -2 and maxScore 5 are passed as (-2, 5).
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled is the inverse of disabled: a RatePreInfo with disabled true gives
            // setEnabled(false).
            this.checkBox.setEnabled(checkBoxEnabled);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
            TextViewBindingAdapter.setText(this.scoreRangeText, scoreRangeString);
            TextViewBindingAdapter.setText(this.totalScoreText, totalScoreStringValueOfViewModelTotalScore);
        }
  }

  /**
   * Rejects any view whose tag is not this layout's marker and throws a RuntimeException, so a
   * view inflated from another layout never reaches the casts in the constructor.
   */
  public static FragmentNewRateBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_new_rate_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentNewRateBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.ratePreInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
