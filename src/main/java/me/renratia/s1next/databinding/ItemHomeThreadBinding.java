/*
 * Binds a home thread view model to a card whose inner layout is clickable and which shows a
 * title, view count, reply count, last replier and last reply date. The view model's thread
 * ObservableField is watched as slot 0, so a change inside it sets bit 0x1, while setItem sets
 * 0x2; both schedule a rebind. executeBindings reads the thread once and fills every text from it.
 * It re-aims the single reused click listener only when the item itself changes or everything is
 * invalidated. The listener goes on the inner content layout, not on the card root.
 */
package me.renratia.s1next.databinding;

import me.renratia.s1next.BR;

public class ItemHomeThreadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView card;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView lastReplier;
    private final android.widget.TextView lastReplyDate;
    private final android.widget.TextView replyCount;
    private final android.widget.TextView titleText;
    private final android.widget.TextView viewCount;
    private me.renratia.s1next.viewmodel.HomeThreadViewModel mItem;
    private OnClickListenerImpl mListener;
    // 0x1: item.thread changed, 0x2: item changed, 0x4: everything invalidated
    private long mDirtyFlags = -1l;

    public ItemHomeThreadBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable field is declared: the thread field registered as slot 0 during
        // executeBindings.
        super(bindingComponent, root, 1);
        // Seven tagged views fill indices 0 to 6: the card root, the content layout and five text
        // views; there are no untagged views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.lastReplier = (android.widget.TextView) bindings[5];
        this.lastReplier.setTag(null);
        this.lastReplyDate = (android.widget.TextView) bindings[6];
        this.lastReplyDate.setTag(null);
        this.replyCount = (android.widget.TextView) bindings[4];
        this.replyCount.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.viewCount = (android.widget.TextView) bindings[3];
        this.viewCount.setTag(null);
        setRootTag(root);
        // Setting the all-invalidated bit makes the first pass fill every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 16, the item variable, is routed; other ids return false so the caller knows they
     * were ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setItem((me.renratia.s1next.viewmodel.HomeThreadViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(me.renratia.s1next.viewmodel.HomeThreadViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public me.renratia.s1next.viewmodel.HomeThreadViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the thread field; there is no other slot, so anything else reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeThread((android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeThread>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThread(android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeThread> Thread, int fieldId) {
        switch (fieldId) {
            // A whole-field change marks the thread dirty; returning true lets the base class
            // schedule the rebind.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock means a change arriving mid-pass stays
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String threadViewCount = null;
        java.lang.String viewCountTextJavaLangStringView = null;
        java.lang.String lastReplierTextJavaLangStringLastReplierGetLastReplier = null;
        java.lang.String replyCountTextJavaLangStringReplyGetReply = null;
        me.renratia.s1next.viewmodel.HomeThreadViewModel item = mItem;
        me.renratia.s1next.data.api.model.HomeThread thread = null;
        me.renratia.s1next.databinding.ItemHomeThreadBinding.OnClickListenerImpl itemOnClickListener = null;
        android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeThread> itemThread = null;
        java.lang.String threadLastReplier = null;
        java.lang.String lastReplyDateTextJavaLangStringLastReplyDateGetLastReplyDate = null;
        java.lang.String threadReplyCount = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener depends only on the item, so a change inside the thread field alone,
            // 0x1, skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // reuse a single listener instance across rebinds
                        itemOnClickListener = (((mListener == null) ? (mListener = new OnClickListenerImpl()) : mListener)).withItem(item);
                    }
            }

            {
                    if (item != null) {
                        // read item.thread
                        itemThread = item.thread;
                    }
                    // Registration is refreshed on every pass so the observer follows the current
                    // item's field; a null item registers null and detaches from the old field.
                    updateRegistration(0, itemThread);


                    if (itemThread != null) {
                        // read item.thread.get()
                        thread = itemThread.get();
                    }


                    // A null thread leaves all four strings null, yet the texts below are still
                    // built and applied.
                    if (thread != null) {
                        threadViewCount = thread.getView();
                        threadLastReplier = thread.getLastReplier();
                        threadReplyCount = thread.getReply();
                        lastReplyDateTextJavaLangStringLastReplyDateGetLastReplyDate = thread.getLastReplyDate();
                    }

                    // Label and count are joined with a space; for example, a label L and a view
                    // count "42" become "L 42". The reply count below follows the same pattern.
                    viewCountTextJavaLangStringView = this.viewCount.getResources().getString(me.renratia.s1next.R.string.view) + " " + threadViewCount;
                    // The last replier is passed as the format argument of the resource string
                    // rather than appended.
                    lastReplierTextJavaLangStringLastReplierGetLastReplier = this.lastReplier.getResources().getString(me.renratia.s1next.R.string.last_replier, threadLastReplier);
                    replyCountTextJavaLangStringReplyGetReply = this.replyCount.getResources().getString(me.renratia.s1next.R.string.reply) + " " + threadReplyCount;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item gives a null listener, so any handler left by an earlier item is removed
            // from the content layout.
            this.contentLayout.setOnClickListener(itemOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title adapter gets the whole thread, null included.
            me.renratia.s1next.binding.TextBindingAdapter.setThread(this.titleText, thread);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCount, viewCountTextJavaLangStringView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, replyCountTextJavaLangStringReplyGetReply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastReplier, lastReplierTextJavaLangStringLastReplierGetLastReplier);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastReplyDate, lastReplyDateTextJavaLangStringLastReplyDateGetLastReplyDate);
        }
    }

    public static ItemHomeThreadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the application-wide default component for binding adapters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeThreadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeThreadBinding) android.databinding.DataBindingUtil.inflate(inflater, me.renratia.s1next.R.layout.item_home_thread, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeThreadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag makes this throw a
        // RuntimeException.
        if (!"layout/item_home_thread_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeThreadBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the view model it was last aimed at; withItem returns null for a null
     * item, so a null item never gets a handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private me.renratia.s1next.viewmodel.HomeThreadViewModel item;

        public OnClickListenerImpl withItem(me.renratia.s1next.viewmodel.HomeThreadViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onClick(arg0);
        }
    }

}
