/*
 * Binds one emoticon cell, which is a single ImageView. The view gets a click listener built by
 * viewModel.onClick(listener), and an image loaded by EmoticonImageBindings.loadImage using the
 * Glide request builder and the emoticon's image path. Each of the three variables (listener,
 * requestBuilder, viewModel) and the observed viewModel.emoticon has its own dirty bit.
 * executeBindings tests masks, so a change reruns only the bindings that depend on it. For
 * example, setting only requestBuilder (bit 0x4) reloads the image and leaves the click listener
 * untouched.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.EmoticonImageBindings;
import me.renratia.s1next.data.api.model.Emoticon;
import me.renratia.s1next.viewmodel.EmoticonViewModel;
import me.renratia.s1next.widget.ClickCallback;

public class ItemEmoticonBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds =
      null;

  /**
   * Passed to viewModel.onClick to build the OnClickListener; it is read only when bit 0x2, 0x8 or
   * 0x10 is set.
   */
  private ClickCallback listener;
  /**
   * Used only for image loading; bit 0x4 reruns loadImage.
   */
  private com.bumptech.glide.DrawableRequestBuilder<Uri> requestBuilder;
  private EmoticonViewModel viewModel;

  // views
  public final ImageView imageView;

  public ItemEmoticonBinding(DataBindingComponent bindingComponent, View root) {

    // One observable slot, which holds viewModel.emoticon.
    super(bindingComponent, root, 1);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.imageView = (ImageView) bindings[0];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls inside both masks, 0x1a and 0x1d, so a full invalidation rebuilds the click
      // listener and reloads the image.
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public void setRequestBuilder(com.bumptech.glide.DrawableRequestBuilder<Uri> requestBuilder) {
    this.requestBuilder = requestBuilder;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setViewModel(EmoticonViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public EmoticonViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are 9 for listener, 6 for requestBuilder and 8 for viewModel; any other id returns
    // false.
    switch (variableId) {
      case 9:
        setListener((ClickCallback) variable);
        return true;
      case 6:
        setRequestBuilder((com.bumptech.glide.DrawableRequestBuilder<Uri>) variable);
        return true;
      case 8:
        setViewModel((EmoticonViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmoticon((ObservableField<Emoticon>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all sets bit 0x1, which feeds only the image path.
   */
  private boolean onChangeEmoticon(ObservableField<Emoticon> Emoticon, int fieldId) {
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

        View.OnClickListener viewModelOnClickListener = null;
        String viewModelEmoticonGetImagePath = null;
        ClickCallback listener = this.listener;
        com.bumptech.glide.DrawableRequestBuilder<Uri> requestBuilder = this.requestBuilder;
        Emoticon viewModelEmoticonGet = null;
        ObservableField<Emoticon> viewModelEmoticon = null;
        EmoticonViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1a is listener (0x2), viewModel (0x8) and full invalidation (0x10) combined;
                // these are the only inputs to the click listener.
                if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onClick(listener)
                        viewModelOnClickListener = viewModel.onClick(listener);
                    }
                }
                // 0x1d is emoticon (0x1), requestBuilder (0x4), viewModel (0x8) and full
                // invalidation (0x10) combined; these are the inputs to the image load.
                if ((dirtyFlags & 0x1dL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emoticon
                        viewModelEmoticon = viewModel.emoticon;
                    }
                    // The registration changes only on this branch. A pass that touches only the
                    // listener keeps the current emoticon observer.
                    updateRegistration(0, viewModelEmoticon);


                    if (viewModelEmoticon != null) {
                        // read viewModel.emoticon.get()
                        viewModelEmoticonGet = viewModelEmoticon.get();
                    }


                    // A null emoticon leaves the path null, and loadImage receives null.
                    if (viewModelEmoticonGet != null) {
                        // read viewModel.emoticon.get().imagePath
                        viewModelEmoticonGetImagePath = viewModelEmoticonGet.getImagePath();
                    }
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model the listener is null, which clears any listener set on an earlier
            // pass.
            this.imageView.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // loadImage receives requestBuilder as it stands, including null if setRequestBuilder
            // was never called.
            EmoticonImageBindings.loadImage(this.imageView, requestBuilder, viewModelEmoticonGetImagePath);
        }
  }

  /**
   * Throws unless the view carries the item_emoticon marker tag.
   */
  public static ItemEmoticonBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/item_emoticon_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemEmoticonBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.emoticon
        flag 1 (0x2L): listener
        flag 2 (0x4L): requestBuilder
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
