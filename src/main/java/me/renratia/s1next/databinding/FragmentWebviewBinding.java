/*
 * Binds the web-view fragment layout to a WebViewModel and drives only the WebView's visibility,
 * from getVisibility(). setViewModel registers the view model object itself at slot 0, so any
 * BR._all notice from the model makes the next pass read its visibility again. Bit 0x1 marks the
 * model and bit 0x2 marks full invalidation. executeBindings acts when either bit is set. The
 * progress bar is exposed as a field but never bound.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.viewmodel.WebViewModel;

public class FragmentWebviewBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes =
      null;
  /**
   * Only the progress bar is found by id, into slot 2. The WebView takes slot 1 as a marked view,
   * and the root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progressBar, 2);
  }



  private WebViewModel viewModel;

  // views
  private final FrameLayout rootLayout;
  public final ProgressBar progressBar;
  public final WebView webView;

  public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {

    // One observable slot, which holds the view model itself.
    super(bindingComponent, root, 1);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.webView = (WebView) bindings[1];
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask in executeBindings, so it forces a visibility update.
      mDirtyFlags = 0x2L;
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
  public void setViewModel(WebViewModel viewModel) {
    // Registers the new model before the field is assigned, which moves the listener off the
    // previous model; null removes the listener altogether.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 32 is the property id for viewModel; it matches the id handled in setVariable.
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 32:
        setViewModel((WebViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WebViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Notices for any single property id other than BR._all return false, so they cause no rebind.
   */
  private boolean onChangeViewModel(WebViewModel viewModel, int fieldId) {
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

        // Defaults to 0, the value of View.VISIBLE, so with no view model the WebView is left
        // visible.
        int viewModelVisible = 0;
        WebViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisible = viewModel.getVisibility();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The value from getVisibility() is passed through unchanged, so it must be one of the
            // View visibility constants.
            this.webView.setVisibility(viewModelVisible);
        }
  }

  /**
   * Throws unless the view carries the fragment_webview marker tag.
   */
  public static FragmentWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_webview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWebviewBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
