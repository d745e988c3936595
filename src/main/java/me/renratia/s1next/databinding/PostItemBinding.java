/*
 * Binds one post card from a PostViewModel. The model's content and post ObservableFields are
 * watched as local fields 0 and 1. Each has its own dirty bit, so a content change redraws only
 * contentText while a post change redraws the author name, avatar, date and post text. A
 * view-model change redoes both and reattaches the avatar's click and long-click forwarders. A
 * full refresh also applies the minimum touch target dimension to contentText.
 */
package me.renratia.s1next.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import me.renratia.s1next.BR;
import me.renratia.s1next.R;
import me.renratia.s1next.binding.ImageViewBindingAdapter;
import me.renratia.s1next.binding.TextBindingAdapter;
import me.renratia.s1next.data.api.model.Post;
import me.renratia.s1next.viewmodel.PostViewModel;
import me.renratia.s1next.widget.BezelImageView;

public class PostItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final TextView authorNameText;
    public final BezelImageView avatar;
    public final TextView contentText;
    public final TextView postText;
    private final CardView cardView;
    private final TextView dateText;
    /**
     * Bits: 0x1 is content changed, 0x2 post changed, 0x4 view model, and 0x8 full refresh.
     */
    private long dirtyFlags = -1;
    /**
     * Author id from the previous pass, passed to loadAvatar as the old value.
     */
    private String oldAuthorId;
    private PostViewModel viewModel;
    /**
     * Both handlers are created on first use and then retargeted at each new view model.
     */
    private PostItemBinding.LongClickHandler longClickHandler;
    private PostItemBinding.ClickHandler clickHandler;

    public PostItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two local observable fields: 0 for content, 1 for post.
        super(bindingComponent, root, 2);
        // Six slots by binding index: card 0, avatar 1, author name 2, date 3, content 4, post 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.authorNameText = (TextView) bindings[2];
        this.authorNameText.setTag(null);
        this.avatar = (BezelImageView) bindings[1];
        this.avatar.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.postText = (TextView) bindings[5];
        this.postText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside every mask below, so a full refresh rebuilds all views and also the
            // touch target size.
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

    public void setViewModel(PostViewModel viewModel) {
        // Bit 0x4 falls in masks 0xd, 0xc and 0xe, so content, listeners and post views all
        // refresh.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public PostViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 20 is handled; any other id returns false.
        switch (variableId) {
            case 20:
                setViewModel((PostViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content field and 1 the post field, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeContent((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onChangePost((ObservableField<Post>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(ObservableField<CharSequence> Content, int fieldId) {
        switch (fieldId) {
            // Marks only content dirty, so the next pass touches contentText alone (mask 0xd).
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePost(ObservableField<Post> Post, int fieldId) {
        switch (fieldId) {
            // Marks only post dirty, so the next pass redoes the mask-0xe views and not the
            // content.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            // Snapshot and reset under the lock, so bits set mid-pass trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<CharSequence> content = null;
        String postAuthorId = null;
        PostViewModel viewModel = this.viewModel;
        PostItemBinding.ClickHandler viewModelOnAvatarClickListener = null;
        CharSequence viewModelContentGet = null;
        String postAuthorName = null;
        ObservableField<Post> post = null;
        long postDatetime = 0;
        PostItemBinding.LongClickHandler viewModelOnAvatarLongClickListener = null;
        Post viewModelPostGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The content is re-read for a content change, a new view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    content = viewModel.content;
                }
                // Moves field 0's listener to the current content field; a null field just
                // unregisters.
                updateRegistration(0, content);


                if (content != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = content.get();
                }
            }
            // The handlers are rebuilt only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    if (this.clickHandler == null) {
                        this.clickHandler = new PostItemBinding.ClickHandler();
                    }
                    // The model is non-null here, so both bindViewModel calls return their
                    // handlers.
                    viewModelOnAvatarClickListener = this.clickHandler.bindViewModel(viewModel);
                    if (this.longClickHandler == null) {
                        this.longClickHandler = new PostItemBinding.LongClickHandler();
                    }
                    viewModelOnAvatarLongClickListener = this.longClickHandler.bindViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.post
                    post = viewModel.post;
                }
                // Field 1 follows the current post field, so the previous model's post stops
                // triggering rebinds.
                updateRegistration(1, post);


                if (post != null) {
                    // read viewModel.post.get()
                    viewModelPostGet = post.get();
                }


                // Without a post, author id and name stay null and the datetime 0, so those views
                // clear.
                if (viewModelPostGet != null) {
                    // read viewModel.post.get().authorId
                    postAuthorId = viewModelPostGet.getAuthorId();
                    // read viewModel.post.get().authorName
                    postAuthorName = viewModelPostGet.getAuthorName();
                    // read viewModel.post.get().datetime
                    postDatetime = viewModelPostGet.getDatetime();
                }
            }
        }
        float contentTextAndroidDimenMinimum_touch_target_size = 0;
        // The dimension is read only on a full refresh, since nothing else can change it.
        if ((dirtyFlags & 0x8L) != 0) {

            // read contentText.getResources()
            contentTextAndroidDimenMinimum_touch_target_size = contentText.getResources().getDimension(R.dimen.minimum_touch_target_size);

        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The author name, avatar, date and post text change together and never on a
            // content-only update.
            TextViewBindingAdapter.setText(this.authorNameText, postAuthorName);
            // The adapter receives the previous author id and the new one. oldAuthorId is assigned
            // only further down, after this call.
            ImageViewBindingAdapter.loadAvatar(this.avatar, this.oldAuthorId, postAuthorId);
            TextBindingAdapter.setDateTime(this.dateText, postDatetime);
            // Receives the whole Post, which is null when the model has none.
            TextBindingAdapter.setPost(this.postText, viewModelPostGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model leaves both listeners null, which removes click and long-click
            // handling from the avatar.
            this.avatar.setOnClickListener(viewModelOnAvatarClickListener);
            this.avatar.setOnLongClickListener(viewModelOnAvatarLongClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Content is set from its own field so a content change skips the post-derived views.
            TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            TextBindingAdapter.setMinTouchTargetSize(this.contentText, contentTextAndroidDimenMinimum_touch_target_size);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same 0xe mask as loadAvatar, so oldAuthorId always matches the last new id
            // passed.
            this.oldAuthorId = postAuthorId;
        }
    }

    public static PostItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostItemBinding(bindingComponent, view);
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Forwards avatar long clicks to the view model, returning its result as the listener's
     * consumed flag.
     */
    public static class LongClickHandler implements android.view.View.OnLongClickListener {
        private PostViewModel value;

        public LongClickHandler bindViewModel(PostViewModel value) {
            this.value = value;
            // Returns null for a null model, so the avatar gets no long-click handler without a
            // model behind it.
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(android.view.View view) {

            return this.value.onAvatarLongClick(view);
        }
    }

    /**
     * Forwards avatar taps to the bound view model's onAvatarClick.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private PostViewModel value;

        public ClickHandler bindViewModel(PostViewModel value) {
            this.value = value;
            // Null in, null out, so onClick is reachable only with a model set.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {

            this.value.onAvatarClick(view);
        }
    }

}
