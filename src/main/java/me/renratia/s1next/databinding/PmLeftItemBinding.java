/*
 * Binds one private-message row from a PmViewModel. setViewModel marks a dirty bit, and the view
 * model's pm ObservableField is watched as local field 0. executeBindings then loads the author's
 * avatar, sets the message and time texts and wires avatar clicks to the view model. The layout
 * tag checked in bind is the only difference from PmRightItemBinding. The authorId and
 * clickHandler fields carry state from one pass to the next.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.ImageViewBindingAdapter;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.data.api.model.Pm;
import me.renratia.s1next.viewmodel.PmViewModel;
import me.renratia.s1next.widget.BezelImageView;
import me.renratia.s1next.widget.text.CustomMovementMethod;

public class PmLeftItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final BezelImageView avatar;
    public final TextView messageText;
    public final TextView timeText;
    private final ConstraintLayout container;
    /**
     * Bits: 0x1 is the pm field changed, 0x2 the view model, and 0x4 a full refresh; the starting
     * -1 is replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1;
    /**
     * Author id bound on the previous pass, given to loadAvatar as the old value.
     */
    private String authorId;
    private PmViewModel viewModel;
    /**
     * Created on first need and reused, rebound to each new view model.
     */
    private PmLeftItemBinding.ClickHandler clickHandler;

    public PmLeftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.avatar = (BezelImageView) bindings[2];
        this.avatar.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4, which every mask below contains, so the next
            // pass redoes all views including the movement method.
            dirtyFlags = 0x4L;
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

    public void setViewModel(PmViewModel viewModel) {
        // Bit 0x2 refreshes both the pm-derived views and the avatar listener.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public PmViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted; others return false and change nothing.
        switch (variableId) {
            case 19:
                setViewModel((PmViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePm((ObservableField<Pm>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePm(ObservableField<Pm> Pm, int fieldId) {
        switch (fieldId) {
            // Any notification other than BR._all is ignored and causes no rebind.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set during the pass schedule a new pass instead
        // of vanishing.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pmMessage = null;
        PmViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnAvatarClickListener = null;
        ObservableField<Pm> pm = null;
        String pmAuthorId = null;
        Pm viewModelPmGet = null;
        long pmDateline = 0;

        // Mask 0x7 covers every bit, so any pending change re-reads the pm.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.pm
                pm = viewModel.pm;
            }
            // Points local field 0 at the current pm field, so a later set() triggers onChangePm.
            updateRegistration(0, pm);


            if (pm != null) {
                // read viewModel.pm.get()
                viewModelPmGet = pm.get();
            }


            // With no message, text and author id stay null and the dateline stays 0, and 0 * 1000
            // keeps it 0.
            if (viewModelPmGet != null) {
                // read viewModel.pm.get().message
                pmMessage = viewModelPmGet.getMessage();
                // read viewModel.pm.get().authorId
                pmAuthorId = viewModelPmGet.getAuthorId();
                // read viewModel.pm.get().dateline
                pmDateline = viewModelPmGet.getDateline();
            }


            // read viewModel.pm.get().dateline * 1000
            pmDateline = pmDateline * 1000;

            // The listener is recomputed only for a new view model or a full refresh, not when the
            // pm field changes.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    if (this.clickHandler == null) {
                        this.clickHandler = new PmLeftItemBinding.ClickHandler();
                    }
                    // The view model is non-null here, so bindViewModel returns the handler
                    // itself.
                    viewModelOnAvatarClickListener = this.clickHandler.bindViewModel(viewModel);
                }
            }
        }
        MovementMethod messageTextAndroidTextMethodMovementMethod = null;
        // Bit 0x4 is set only by invalidateAll, so the movement method is installed on a full
        // refresh and not on ordinary updates.
        if ((dirtyFlags & 0x4L) != 0) {

            messageTextAndroidTextMethodMovementMethod = CustomMovementMethod.getInstance();

        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves the listener null, which removes avatar click handling.
            this.avatar.setOnClickListener(viewModelOnAvatarClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.loadAvatar(this.avatar, this.authorId, pmAuthorId);
            TextBindingAdapter.setMessage(this.messageText, pmMessage);
            TextBindingAdapter.setDateTime(this.timeText, pmDateline);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.messageText.setMovementMethod(messageTextAndroidTextMethodMovementMethod);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.authorId = pmAuthorId;
        }
    }

    public static PmLeftItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_pm_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PmLeftItemBinding(bindingComponent, view);
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Forwards avatar clicks to the bound view model's onAvatarClick.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private PmViewModel value;

        public ClickHandler bindViewModel(PmViewModel value) {
            this.value = value;
            // Returns null for a null model, so the avatar never gets a handler whose onClick
            // would have no model to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {

            this.value.onAvatarClick(view);
        }
    }

}
