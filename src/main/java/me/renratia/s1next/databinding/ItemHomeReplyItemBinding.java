/*
 * Binds a home reply view model to a row made of a clickable linear layout and one text view. The
 * item's reply ObservableField is registered as observable slot 0, so a change to its content sets
 * bit 0x1 through onFieldChange, while setItem sets 0x2; both schedule a rebind. executeBindings
 * reads item.reply.get().getReply() into the text view. Only when the item itself changed, or
 * everything is invalidated, does it point the row's click listener at the item. One listener
 * object is kept and re-aimed at each new item rather than created per pass.
 */
package me.renratia.s1next.databinding;

import me.renratia.s1next.BR;

public class ItemHomeReplyItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView replyText;
    private me.renratia.s1next.viewmodel.HomeReplyItemViewModel mItem;
    private OnClickListenerImpl mListener;
    // 0x1: item.reply changed, 0x2: item changed, 0x4: everything invalidated
    private long mDirtyFlags = -1l;

    public ItemHomeReplyItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 declares one observable field: the reply field that executeBindings registers as
        // slot 0.
        super(bindingComponent, root, 1);
        // Two tagged views: the root layout at index 0 and the reply text at index 1; no untagged
        // views have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.replyText = (android.widget.TextView) bindings[1];
        this.replyText.setTag(null);
        setRootTag(root);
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
     * Accepts only id 16, the item variable; any other id is ignored and reported with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setItem((me.renratia.s1next.viewmodel.HomeReplyItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(me.renratia.s1next.viewmodel.HomeReplyItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public me.renratia.s1next.viewmodel.HomeReplyItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item's reply field, is watched; changes in other slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeReply((android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeReply>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReply(android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeReply> Reply, int fieldId) {
        // Only a whole-field change marks the reply dirty; returning true tells the base class
        // that a rebind is needed.
        switch (fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String replyContent = null;
        android.databinding.ObservableField<me.renratia.s1next.data.api.model.HomeReply> itemReply = null;
        me.renratia.s1next.viewmodel.HomeReplyItemViewModel item = mItem;
        me.renratia.s1next.data.api.model.HomeReply reply = null;
        me.renratia.s1next.databinding.ItemHomeReplyItemBinding.OnClickListenerImpl itemOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 means the item was replaced or everything was invalidated; a change inside the
            // reply field alone keeps the current listener.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // reuse a single listener instance across rebinds
                        itemOnClickListener = (((mListener == null) ? (mListener = new OnClickListenerImpl()) : mListener)).withItem(item);
                    }
            }

            {
                    if (item != null) {
                        // read item.reply
                        itemReply = item.reply;
                    }
                    // Registering again on every pass moves the observer to the new item's field,
                    // and registering null for a null item drops the old one.
                    updateRegistration(0, itemReply);


                    if (itemReply != null) {
                        // read item.reply.get()
                        reply = itemReply.get();
                    }


                    if (reply != null) {
                        // read item.reply.get().reply
                        replyContent = reply.getReply();
                    }
            }
        }
        // When the item is null the listener variable stays null, so this call removes any earlier
        // click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.root.setOnClickListener(itemOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item, reply field or reply leaves the content null, which clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, replyContent);
        }
    }

    /**
     * Forwards clicks to the item it was last aimed at; withItem returns null for a null item so
     * that no handler is installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private me.renratia.s1next.viewmodel.HomeReplyItemViewModel item;

        public OnClickListenerImpl withItem(me.renratia.s1next.viewmodel.HomeReplyItemViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onClick(arg0);
        }
    }

    public static ItemHomeReplyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component for any binding adapters that need one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeReplyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeReplyItemBinding) android.databinding.DataBindingUtil.inflate(inflater, me.renratia.s1next.R.layout.item_home_reply_item, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeReplyItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag does not name this layout makes this throw a RuntimeException.
        if (!"layout/item_home_reply_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeReplyItemBinding(bindingComponent, view);
    }
}
