/*
 * Holds one post and its message rendered from HTML for display. The avatar handlers read the
 * post's author id when the click happens.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.text.Html;
import android.view.View;

import me.renratia.s1next.data.api.model.Post;
import me.renratia.s1next.view.activity.GalleryActivity;
import me.renratia.s1next.view.activity.PmActivity;

/**
 * One post card. Its content is the post's HTML message; a click on the avatar opens it in the
 * gallery, a long click starts a conversation with the author.
 */
public final class PostViewModel {
    public final ObservableField<Post> post = new ObservableField<>();
    public final ObservableField<CharSequence> content = new ObservableField<>();

    /**
     * Use this rather than setting post directly: it also renders the message through
     * Html.fromHtml, so content stays matched to the post.
     */
    public void setPost(Post post) {
        this.post.set(post);
        content.set(Html.fromHtml(post.getMessage()));
    }

    public void onAvatarClick(View view) {
        GalleryActivity.startAvatar(view.getContext(), post.get().getAuthorId());
    }

    /**
     * Returning true consumes the long click, so the plain avatar click does not also open the
     * gallery.
     */
    public boolean onAvatarLongClick(View view) {
        PmActivity.start(view.getContext(), post.get().getAuthorId());
        return true;
    }
}
