/*
 * Binds a note view model to a card showing the author, an avatar, a time and the content text,
 * with a click listener on the content. The note's ObservableField is watched as slot 0, so a
 * change inside it sets bit 0x1, while setItem sets 0x2; both schedule a rebind. Each pass reads
 * the note once, converts its dateline to milliseconds and fills all four views. The avatar loader
 * gets both the author id stored from the previous pass and the new one; the new id is saved only
 * after the views are set.
 */
package me.renratia.s1next.databinding;

import me.renratia.s1next.BR;

public class ItemNoteBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView author;
    public final me.renratia.s1next.widget.BezelImageView avatar;
    private final android.support.v7.widget.CardView card;
    public final android.widget.TextView content;
    public final android.widget.TextView time;
    private me.renratia.s1next.viewmodel.NoteViewModel mItem;
    // author id bound in the previous pass, handed to the avatar loader
    private java.lang.String mAuthorId;
    // 0x1: item.note changed, 0x2: item changed, 0x4: everything invalidated
    private long mDirtyFlags = -1l;

    public ItemNoteBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable field is declared: the note field registered as slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1);
        // Five tagged views fill indices 0 to 4, from the card root to the content text; there are
        // no untagged views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.author = (android.widget.TextView) bindings[2];
        this.author.setTag(null);
        this.avatar = (me.renratia.s1next.widget.BezelImageView) bindings[1];
        this.avatar.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.time = (android.widget.TextView) bindings[3];
        this.time.setTag(null);
        this.content = (android.widget.TextView) bindings[4];
        this.content.setTag(null);
        setRootTag(root);
        // Sets the all-invalidated bit so the first pass loads the avatar, texts and listener.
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
     * Only id 16, the item variable, is routed; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setItem((me.renratia.s1next.viewmodel.NoteViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(me.renratia.s1next.viewmodel.NoteViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public me.renratia.s1next.viewmodel.NoteViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the note field, the only observed field; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeNote((android.databinding.ObservableField<me.renratia.s1next.data.api.model.Note>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNote(android.databinding.ObservableField<me.renratia.s1next.data.api.model.Note> Note, int fieldId) {
        switch (fieldId) {
            // A whole-field change marks the note dirty, and returning true asks for a rebind.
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
        java.lang.String noteAuthor = null;
        // Captured before anything is updated, so this holds the id from the previous pass. The
        // first pass sees null.
        java.lang.String oldAuthorId = mAuthorId;
        long noteDateline = 0;
        android.databinding.ObservableField<me.renratia.s1next.data.api.model.Note> itemNote = null;
        java.lang.String noteContent = null;
        long noteDatelineMillis = 0;
        me.renratia.s1next.data.api.model.Note note = null;
        me.renratia.s1next.viewmodel.NoteViewModel item = mItem;
        java.lang.String noteAuthorId = null;
        android.view.View.OnClickListener itemClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener comes from the view model and depends only on it, so a change inside
            // the note field alone skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        itemClickListener = item.clickListener();
                    }
            }

            {
                    if (item != null) {
                        // read item.note
                        itemNote = item.note;
                    }
                    // Refreshing the registration on every pass makes the observer follow the
                    // current item's field; a null item registers null and detaches from the old
                    // one.
                    updateRegistration(0, itemNote);


                    if (itemNote != null) {
                        // read item.note.get()
                        note = itemNote.get();
                    }


                    // A null note leaves the strings null and the dateline 0, so the time is set
                    // from 0 milliseconds.
                    if (note != null) {
                        noteDateline = note.getDateline();
                        noteAuthor = note.getAuthor();
                        noteAuthorId = note.getAuthorId();
                        noteContent = note.getContent();
                    }

                    // dateline is in seconds, the time view expects milliseconds
                    noteDatelineMillis = noteDateline * 1000L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.author, noteAuthor);
            // Receives the previous and current author ids together; the previous one is still the
            // old value because mAuthorId is only updated at the end of this method.
            me.renratia.s1next.binding.ImageViewBindingAdapter.loadAvatar(this.avatar, oldAuthorId, noteAuthorId);
            me.renratia.s1next.binding.TextBindingAdapter.setDateTime(this.time, noteDatelineMillis);
            me.renratia.s1next.binding.TextBindingAdapter.setContent(this.content, noteContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item gives a null listener, which clears any handler left on the content
            // view.
            this.content.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Stored after loadAvatar so the next pass can hand this id over as the old one.
            mAuthorId = noteAuthorId;
        }
    }

    public static ItemNoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the application-wide default component for binding adapters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemNoteBinding) android.databinding.DataBindingUtil.inflate(inflater, me.renratia.s1next.R.layout.item_note, root, attachToRoot, bindingComponent);
    }

    public static ItemNoteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag does not name this layout makes this throw a RuntimeException.
        if (!"layout/item_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoteBinding(bindingComponent, view);
    }
}
