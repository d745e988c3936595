/*
 * Connects a PageJump object to the page dialog's seek bar and page number field. setPageJump()
 * stores the object, observes it in slot 0 and schedules a pass, and observed changes arrive
 * through onFieldChange() as narrower bits. executeBindings() takes and clears the pending bits
 * under the lock, reads only the PageJump values those bits need, then writes them to the views.
 */
package me.renratia.s1next.databinding;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import me.renratia.s1next.BR;
import me.renratia.s1next.viewmodel.PageJump;

/**
 * Binds a PageJump to the seek bar and page input. Bit 0x1 means the PageJump was replaced or
 * reported field 0, 0x2 field 23, 0x4 field 24, and 0x8 the full refresh set by invalidateAll().
 */
public class DialogPageJumpBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText pageInput;
    private final LinearLayout root;
    private final SeekBar seekBar;
    private PageJump pageJump;
    private long dirtyFlags = -1;

    public DialogPageJumpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local observer slot, used by updateRegistration(0, ...) in setPageJump().
        super(bindingComponent, root, 1);
        // No id map is passed, so the three slots are filled from the views' binding tags; the
        // tags are cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[1];
        this.seekBar.setTag(null);
        this.pageInput = (android.widget.EditText) bindings[2];
        this.pageInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits. 0x8 is in every mask executeBindings()
            // tests, so the next pass writes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is in every mask executeBindings() tests, so the next pass rereads all values from the new object.
     */
    public void setPageJump(PageJump pageJump) {
        // Moves observation to the new object, so changes reported by the old one no longer reach
        // onFieldChange().
        updateRegistration(0, pageJump);
        this.pageJump = pageJump;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 17 is the same id setVariable() accepts for this object.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setPageJump((PageJump) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so every other id is ignored.
                return onChangePageJump((PageJump) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageJump(PageJump pageJump, int fieldId) {
        switch (fieldId) {
            // A change to the whole object rereads everything, as a fresh setPageJump() does.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: a pageNumber change sets only 0x2, which is in 0xb but not in 0x9 or 0xd,
            // so the next pass only moves the seek bar progress.
            case BR.pageNumber: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // An inputKey change sets 0x4, which among the inner masks only 0xd matches, so only
            // the input text is rewritten.
            case BR.inputKey: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing dirtyFlags in one locked step keeps bits set while this pass runs for
        // the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int pageJumpTotalPage = 0;
        CharSequence pageJumpInputKey = null;
        InputFilter[] pageJumpFilters = null;
        android.text.TextWatcher pageJumpInputTextWatch = null;
        PageJump pageJump = this.pageJump;
        int pageJumpPageNumber = 0;
        android.widget.SeekBar.OnSeekBarChangeListener pageJumpSeekbarListener = null;

        // 0xf is every defined bit, so this only skips the reads when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                    // With no PageJump the defaults stay: maximum 0, null listeners and filters,
                    // progress 0 and null text.
                    if (pageJump != null) {
                        // read pageJump.totalPage
                        pageJumpTotalPage = pageJump.getTotalPage();
                        pageJumpFilters = pageJump.getFilters();
                        pageJumpInputTextWatch = pageJump.getInputTextWatcher();
                        pageJumpSeekbarListener = pageJump.getSeekBarListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (pageJump != null) {
                        // read pageJump.inputKey
                        pageJumpInputKey = pageJump.getInputKey();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (pageJump != null) {
                        // read pageJump.pageNumber
                        pageJumpPageNumber = pageJump.getPageNumber();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Listener and filter setup runs only for a replaced object or a full refresh, not for
            // plain pageNumber or inputKey changes.
            this.seekBar.setMax(pageJumpTotalPage);
            this.seekBar.setOnSeekBarChangeListener(pageJumpSeekbarListener);
            this.pageInput.addTextChangedListener(pageJumpInputTextWatch);
            this.pageInput.setFilters(pageJumpFilters);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, pageJumpPageNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pageInput, pageJumpInputKey);
        }
    }

    public static DialogPageJumpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's name, with a RuntimeException.
        if (!"layout/dialog_page_jump_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPageJumpBinding(bindingComponent, view);
    }

}
