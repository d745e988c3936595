/*
 * Binds one favourite row's title TextView. It takes the text from viewModel.favourite, a
 * long-click function from the observed viewModel.longClick that is passed to
 * TextBindingAdapter.bindLongClick, and an OnLongClickListener from
 * viewModel.onLongClick(listener). The two observed fields use slots 0 and 1 with bits 0x1 and
 * 0x2, listener and viewModel use bits 0x4 and 0x8, and 0x10 marks full invalidation. Each of the
 * three bindings has its own mask. When both long-click masks match, bindLongClick runs before
 * setOnLongClickListener on the same view.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.data.api.model.Favourite;
import me.renratia.s1next.viewmodel.FavouriteViewModel;
import me.renratia.s1next.widget.ClickCallback;

public class ItemFavouriteBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds =
      null;

  /**
   * Passed to viewModel.onLongClick; a change sets bit 0x4, which reruns only the listener
   * binding.
   */
  private ClickCallback listener;
  private FavouriteViewModel viewModel;

  // views
  public final TextView titleText;

  public ItemFavouriteBinding(DataBindingComponent bindingComponent, View root) {

    // Two observable slots: 0 holds viewModel.favourite and 1 holds viewModel.longClick.
    super(bindingComponent, root, 2);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.titleText = (TextView) bindings[0];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls inside all three masks (0x19, 0x1a and 0x1c), so a full invalidation redoes
      // every binding.
      mDirtyFlags = 0x10L;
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
  public void setListener(ClickCallback listener) {
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // 9 is the property id for listener; it matches setVariable.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public void setViewModel(FavouriteViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // 10 is the property id for viewModel. Bit 0x8 falls inside all three masks, so a new model
    // refreshes the title and both long-click bindings.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public FavouriteViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 9:
        setListener((ClickCallback) variable);
        return true;
      case 10:
        setViewModel((FavouriteViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number tells the two observed fields apart. Slot 0 maps to bit 0x1 and slot 1 maps
    // to bit 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeFavourite((ObservableField<Favourite>) object, fieldId);
      case 1 :
        return onChangeLongClick((ObservableField<io.reactivex.functions.Function<View, io.reactivex.disposables.Disposable>>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all sets bit 0x1, which refreshes just the title.
   */
  private boolean onChangeFavourite(ObservableField<Favourite> Favourite, int fieldId) {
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
  /**
   * Only BR._all sets bit 0x2, which reruns just bindLongClick.
   */
  private boolean onChangeLongClick(ObservableField<io.reactivex.functions.Function<View, io.reactivex.disposables.Disposable>> LongClick, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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

        View.OnLongClickListener viewModelOnLongClickListener = null;
        ObservableField<io.reactivex.functions.Function<View, io.reactivex.disposables.Disposable>> viewModelLongClick = null;
        String viewModelFavouriteGetTitle = null;
        io.reactivex.functions.Function<View, io.reactivex.disposables.Disposable> viewModelLongClickGet = null;
        ClickCallback listener = this.listener;
        ObservableField<Favourite> viewModelFavourite = null;
        Favourite viewModelFavouriteGet = null;
        FavouriteViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is favourite (0x1), viewModel (0x8) and full invalidation (0x10) combined;
                // these are the inputs to the title text.
                if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.favourite
                        viewModelFavourite = viewModel.favourite;
                    }
                    // Updates slot 0 only when this branch runs. A null field drops the observer
                    // on the previous model's favourite.
                    updateRegistration(0, viewModelFavourite);


                    if (viewModelFavourite != null) {
                        // read viewModel.favourite.get()
                        viewModelFavouriteGet = viewModelFavourite.get();
                    }


                    // A missing Favourite leaves the title null.
                    if (viewModelFavouriteGet != null) {
                        // read viewModel.favourite.get().title
                        viewModelFavouriteGetTitle = viewModelFavouriteGet.getTitle();
                    }
                }
                // 0x1a is longClick (0x2), viewModel (0x8) and full invalidation (0x10) combined;
                // these are the inputs to bindLongClick.
                if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.longClick
                        viewModelLongClick = viewModel.longClick;
                    }
                    // Slot 1 follows the current model's longClick field, so setting a new
                    // function on it later triggers bit 0x2.
                    updateRegistration(1, viewModelLongClick);


                    if (viewModelLongClick != null) {
                        // read viewModel.longClick.get()
                        viewModelLongClickGet = viewModelLongClick.get();
                    }
                }
                // 0x1c is listener (0x4), viewModel (0x8) and full invalidation (0x10) combined;
                // these are the inputs to onLongClick.
                if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onLongClick(listener)
                        viewModelOnLongClickListener = viewModel.onLongClick(listener);
                    }
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelFavouriteGetTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The function may be null when there is no view model or the field holds nothing, and
            // it is passed to bindLongClick as it is.
            TextBindingAdapter.bindLongClick(this.titleText, viewModelLongClickGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A missing view model gives a null listener, which clears the listener set on an
            // earlier pass.
            this.titleText.setOnLongClickListener(viewModelOnLongClickListener);
        }
  }

  /**
   * Throws unless the view carries the item_favourite marker tag.
   */
  public static ItemFavouriteBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_favourite_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemFavouriteBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.favourite
        flag 1 (0x2L): viewModel.longClick
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
