/*
 * Binds one private-message group row. A callback, a user and a PmGroupViewModel come in through
 * the setters or setVariable; each marks its own bit in dirtyFlags and asks for a rebind.
 * executeBindings later copies the group's fields into the title, avatar, time, count and summary
 * views and attaches the container's click listener. The group is an ObservableField watched as
 * local field 0, so a set() on it only marks bit 0x1 and reaches the views through that same pass.
 * dirtyFlags is the state shared by the setters, the change callback and executeBindings, and
 * every access to it is synchronized on this.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.renratia.s1next.BR;
import me.renratia.s1next.binding.ImageViewBindingAdapter;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.data.User;
import me.renratia.s1next.data.api.model.PmGroup;
import me.renratia.s1next.viewmodel.PmGroupViewModel;
import me.renratia.s1next.widget.BezelImageView;
import me.renratia.s1next.widget.ClickCallback;

public class PmGroupItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final TextView titleText;
    public final BezelImageView avatar;
    public final TextView countText;
    public final TextView summaryText;
    private final CardView cardView;
    private final RelativeLayout container;
    private final TextView timeText;
    /**
     * Bits: 0x1 is the group field changed, 0x2 the callback, 0x4 the user, 0x8 the view model,
     * and 0x10 a full refresh from invalidateAll. The field starts at -1, with every bit set,
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;
    /**
     * Uid bound on the previous pass, handed to loadAvatar next to the new one; null before the
     * first pass.
     */
    private String oldToUid;
    private ClickCallback callback;
    private User user;
    private PmGroupViewModel viewModel;

    public PmGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of local observable fields this binding can watch; only the group
        // field, id 0, is used.
        super(bindingComponent, root, 1);
        // Fills 7 slots by binding index from the root's tree; with includedLayouts and
        // viewsWithIds null, there are no includes or id-only views to resolve. Each view's tag is
        // cleared afterwards because mapping has already read it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.avatar = (BezelImageView) bindings[2];
        this.avatar.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.summaryText = (TextView) bindings[6];
        this.summaryText.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first executeBindings writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x10 is inside every mask in executeBindings (0x1f, 0x1a,
            // 0x1d, 0x19), so all views refresh whatever else was pending.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or field change until the next executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setCallback(ClickCallback callback) {
        // Stored before the bit is set, so a pass triggered by the bit sees the new value; only
        // the container listener (mask 0x1a) depends on it.
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under id 9, the same id setVariable routes to
        // setCallback.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setUser(User user) {
        // Bit 0x4 feeds only the title mask 0x1d, so a user change re-reads the group but leaves
        // avatar, time, count and summary alone, since 0x19 excludes it.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setViewModel(PmGroupViewModel viewModel) {
        // Bit 0x8 is inside every mask, so swapping the view model refreshes the title, the other
        // fields and the click listener.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public PmGroupViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setCallback((ClickCallback) variable);
                return true;
            case 30:
                setUser((User) variable);
                return true;
            case 18:
                setViewModel((PmGroupViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGroup((ObservableField<PmGroup>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGroup(ObservableField<PmGroup> Group, int fieldId) {
        // Only BR._all marks the group dirty; any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pmGroupToUid = null;
        View.OnClickListener viewModelClickListener = null;
        ClickCallback callback = this.callback;
        ObservableField<PmGroup> group = null;
        String pmGroupPmNum = null;
        String pmGroupLastSummary = null;
        User user = this.user;
        long pmGroupLastDateline = 0;
        PmGroup viewModelGroupGet = null;
        PmGroupViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelClickListener = viewModel.clickListener(callback);
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.group
                    group = viewModel.group;
                }
                // Moves the field-0 listener onto the current viewModel.group and drops the
                // previous one, so a replaced view model's group stops triggering rebinds; null
                // just unregisters.
                updateRegistration(0, group);


                if (group != null) {
                    // read viewModel.group.get()
                    viewModelGroupGet = group.get();
                }


                // With no group, uid, summary and count stay null and the dateline stays 0, so the
                // views are blanked rather than left stale.
                if (viewModelGroupGet != null) {
                    // read viewModel.group.get().toUid
                    pmGroupToUid = viewModelGroupGet.getToUid();
                    // read viewModel.group.get().lastDateline
                    pmGroupLastDateline = viewModelGroupGet.getLastDateline();
                    // read viewModel.group.get().lastSummary
                    pmGroupLastSummary = viewModelGroupGet.getLastSummary();
                    // read viewModel.group.get().pmNum
                    pmGroupPmNum = viewModelGroupGet.getPmNum();
                }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Gets the whole group and the user, which is why the title alone also reacts to bit
            // 0x4.
            TextBindingAdapter.setPmGroupTitle(this.titleText, viewModelGroupGet, user);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the previous uid together with the new one. oldToUid is updated only further
            // down, after this call; moving that update earlier would hand the adapter the same
            // value twice.
            ImageViewBindingAdapter.loadAvatar(this.avatar, this.oldToUid, pmGroupToUid);
            // Long multiplication by 1000 before setDateTime; a dateline of 1500 arrives as
            // 1500000.
            TextBindingAdapter.setDateTime(this.timeText, ((pmGroupLastDateline) * (1000)));
            this.countText.setText(pmGroupPmNum);
            this.summaryText.setText(pmGroupLastSummary);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.container.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Same mask 0x19 as loadAvatar, so oldToUid always equals the uid last passed in as
            // the new value.
            this.oldToUid = pmGroupToUid;
        }
    }

    public static PmGroupItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag with a RuntimeException, so a view
        // from another layout is never mapped.
        if (!"layout/item_pm_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PmGroupItemBinding(bindingComponent, view);
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
