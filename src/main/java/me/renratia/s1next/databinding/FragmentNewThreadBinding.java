/*
 * Holds the new-thread fragment's views: the thread spinner, the title field and an embedded
 * FragmentPostBinding for the post body. It declares no variables, so its dirty flags only record
 * invalidation. executeBindings clears those flags and then runs the child binding. invalidateAll
 * and hasPendingBindings both reach into postLayout, so work pending in the child also counts as
 * pending in this binding.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;

public class FragmentNewThreadBinding extends ViewDataBinding {

  /**
   * Sized for the four slots that mapBindings fills. setIncludes declares that the root (slot 0)
   * contains a fragment_post layout whose binding is placed in slot 1.
   */
  private static final IncludedLayouts sIncludes =
      new IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(
        0, new String[] {"fragment_post"},
        new int[] {1},
        new int[] {R.layout.fragment_post});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spinner, 2);
    sViewsWithIds.put(R.id.title, 3);
  }
  // views
  public final FragmentPostBinding postLayout;
  private final LinearLayout rootLayout;
  public final Spinner threadSpinner;
  public final EditText titleEdit;

  public FragmentNewThreadBinding(DataBindingComponent bindingComponent, View root) {

    // One observable slot is reserved, and onFieldChange maps slot 0 to the post binding.
    super(bindingComponent, root, 1);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.postLayout = (FragmentPostBinding) bindings[1];
    // Registers postLayout as a child binding of this one.
    setContainedBinding(this.postLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.threadSpinner = (Spinner) bindings[2];
    this.titleEdit = (EditText) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means a full refresh also reaches the post layout.
    postLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding reports pending work when either its own flags or the included post layout's
    // flags are set.
    if (postLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePost((FragmentPostBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notice sets bit 0x1; any other field id returns false.
   */
  private boolean onChangePost(FragmentPostBinding Post, int fieldId) {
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
    // The copied flags are not used here. Clearing them stops hasPendingBindings from reporting
    // this binding, and executeBindingsOn then runs the post layout's pending bindings.
    executeBindingsOn(this.postLayout);
  }

  /**
   * Throws unless the view carries the fragment_new_thread marker tag.
   */
  public static FragmentNewThreadBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_new_thread_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentNewThreadBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
    flag mapping end*/
}
