/*
 * Exposes the post editor layout as fields: the reply box, and the emoticon keyboard with its tab
 * layout and pager. It has no variables and no observed fields, so binding only clears the dirty
 * flag. FragmentNewThreadBinding includes it as a child, and executeBindings runs whenever the
 * parent runs its children.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.renratia.s1next.R;

public class FragmentPostBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes =
      null;
  /**
   * All four views are found by id, into slots 1 to 4; the root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.reply, 1);
    sViewsWithIds.put(R.id.emoticon_keyboard, 2);
    sViewsWithIds.put(R.id.emoticon_keyboard_tab_layout, 3);
    sViewsWithIds.put(R.id.emoticon_keyboard_pager, 4);
  }
  // views
  public final LinearLayout keyboardLayout;
  public final ViewPager emoticonPager;
  public final TabLayout tabLayout;
  private final LinearLayout rootLayout;
  public final EditText replyEdit;

  public FragmentPostBinding(DataBindingComponent bindingComponent, View root) {

    // Zero observable slots, because this layout binds nothing observable.
    super(bindingComponent, root, 0);
    final Object[] bindings =
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.keyboardLayout = (LinearLayout) bindings[2];
    this.emoticonPager = (ViewPager) bindings[4];
    this.tabLayout = (TabLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.replyEdit = (EditText) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag and means full invalidation; setting it makes hasPendingBindings
      // return true until the next bind.
      mDirtyFlags = 0x1L;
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
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no change notice is ever handled.
    return false;
  }


  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; after it, hasPendingBindings reports false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Throws unless the view carries the fragment_post marker tag.
   */
  public static FragmentPostBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_post_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentPostBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
