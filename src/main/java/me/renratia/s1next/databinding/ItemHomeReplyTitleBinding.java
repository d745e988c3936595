/*
 * Binds a home reply title view model to a clickable row with a title, view count, reply count,
 * last replier and last reply date. The item's thread ObservableField is observed as slot 0: a
 * change inside it sets bit 0x1, while setItem sets 0x2, and both schedule a rebind. Each pass
 * reads item.thread.get() and builds every text from that one thread, so all five views change
 * together. The click listener depends only on the item, so it is re-aimed only when the item is
 * replaced or all is invalidated. One listener object is reused across passes.
 */
package me.renratia.s1next.databinding;

import me.renratia.s1next.BR;

public class ItemHomeReplyTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView lastReplier;
    private final android.widget.TextView lastReplyDate;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView replyCount;
    private final android.widget.TextView titleText;
    private final android.widget.TextView viewCount;
    private me.renratia.s1next.viewmodel.HomeReplyTitleViewModel mItem;
    private OnClickListenerImpl mListener;
    // 0x1: item.thread changed, 0x2: item changed, 0x4: everything invalidated
    private long mDirtyFlags = -1l;

    public ItemHomeReplyTitleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 declares one observable field, the thread field registered as slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1);
        // Six tagged views fill indices 0 to 5, each matching one of the casts below; there are no
        // untagged views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.lastReplier = (android.widget.TextView) bindings[4];
        this.lastReplier.setTag(null);
        this.lastReplyDate = (android.widget.TextView) bindings[5];
        this.lastReplyDate.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.replyCount = (android.widget.TextView) bindings[3];
        this.replyCount.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.viewCount = (android.widget.TextView) bindings[2];
        this.viewCount.setTag(null);
        setRootTag(root);
        // Sets the all-invalidated bit so the first pass fills every text and the listener.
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
     * Only id 16, the item variable, is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setItem((me.renratia.s1next.viewmodel.HomeReplyTitleViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(me.renratia.s1next.viewmodel.HomeReplyTitleViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public me.renratia.s1next.viewmodel.HomeReplyTitleViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item's thread field; no other slot exists, so anything else reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeThread((android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeThread>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThread(android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeThread> Thread, int fieldId) {
        switch (fieldId) {
            // A whole-field change marks the thread dirty, and returning true asks the base class
            // to rebind.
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
            // Copying and clearing under the lock keeps any bit set during this pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewCountTextJavaLangStringView = null;
        java.lang.String replyCountTextJavaLangStringReplyGetReply = null;
        java.lang.String threadViewCount = null;
        me.renratia.s1next.viewmodel.HomeReplyTitleViewModel item = mItem;
        android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeThread> itemThread = null;
        java.lang.String lastReplierTextJavaLangStringLastReplierGetLastReplier = null;
        me.renratia.s1next.data.api.model.HomeThread thread = null;
        me.renratia.s1next.databinding.ItemHomeReplyTitleBinding.OnClickListenerImpl itemOnClickListener = null;
        java.lang.String threadLastReplier = null;
        java.lang.String lastReplyDateTextJavaLangStringLastReplyDateGetLastReplyDate = null;
        java.lang.String threadReplyCount = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener is rebuilt only for 0x6, because a change inside the thread field
            // leaves the item, and so the click target, unchanged.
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
                    // Registering on every pass moves the observer to the current item's field; a
                    // null item registers null and stops observing the old field.
                    updateRegistration(0, itemThread);


                    if (itemThread != null) {
                        // read item.thread.get()
                        thread = itemThread.get();
                    }


                    // With a null thread, all four values stay null, yet the texts below are still
                    // built and set.
                    if (thread != null) {
                        threadViewCount = thread.getView();
                        threadLastReplier = thread.getLastReplier();
                        threadReplyCount = thread.getReply();
                        lastReplyDateTextJavaLangStringLastReplyDateGetLastReplyDate = thread.getLastReplyDate();
                    }

                    // The label comes from the view's own resources and is joined to the count by
                    // a space, so a label L and a view count "42" give "L 42".
                    viewCountTextJavaLangStringView = this.viewCount.getResources().getString(me.renratia.s1next.R.string.view) + " " + threadViewCount;
                    // Unlike the two counts, the last replier is inserted through the resource
                    // used as a format string, with the replier as its argument.
                    lastReplierTextJavaLangStringLastReplierGetLastReplier = this.lastReplier.getResources().getString(me.renratia.s1next.R.string.last_replier, threadLastReplier);
                    replyCountTextJavaLangStringReplyGetReply = this.replyCount.getResources().getString(me.renratia.s1next.R.string.reply) + " " + threadReplyCount;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves the listener null, which removes any earlier click handler from
            // the row.
            this.root.setOnClickListener(itemOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title adapter receives the whole thread object, even when it is null.
            me.renratia.s1next.binding.TextBindingAdapter.setThread(this.titleText, thread);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCount, viewCountTextJavaLangStringView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, replyCountTextJavaLangStringReplyGetReply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastReplier, lastReplierTextJavaLangStringLastReplierGetLastReplier);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastReplyDate, lastReplyDateTextJavaLangStringLastReplyDateGetLastReplyDate);
        }
    }

    public static ItemHomeReplyTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on the application-wide default component for binding adapters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeReplyTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeReplyTitleBinding) android.databinding.DataBindingUtil.inflate(inflater, me.renratia.s1next.R.layout.item_home_reply_title, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeReplyTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag makes this throw a
        // RuntimeException.
        if (!"layout/item_home_reply_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeReplyTitleBinding(bindingComponent, view);
    }

    /**
     * Sends clicks to the view model it was last aimed at; withItem returns null for a null item
     * so no handler gets installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private me.renratia.s1next.viewmodel.HomeReplyTitleViewModel item;

        public OnClickListenerImpl withItem(me.renratia.s1next.viewmodel.HomeReplyTitleViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onClick(arg0);
        }
    }
}
