/*
 * Binds a gallery view model and a presenter to one photo view, inside a layout that also holds a
 * toolbar and a coordinator layout. Each setter stores its value, sets a dirty bit and schedules a
 * rebind. executeBindings copies and clears the bits under the object's lock. When any bit is set,
 * it passes the gallery's avatar, its first image URL and the presenter to the photo loader. No
 * observable fields are watched, so the image reloads only after a setter call or invalidateAll.
 */
package me.renratia.s1next.databinding;

public class ActivityGalleryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no expressions to their slots in the bindings array; slots 0
     * and 1 go to the tagged frame layout and photo view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.renratia.s1next.R.id.toolbar, 2);
        sViewsWithIds.put(me.renratia.s1next.R.id.coordinator_layout, 3);
    }

    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.FrameLayout frameLayout;
    public final me.renratia.s1next.widget.PhotoView photoView;
    public final android.support.v7.widget.Toolbar toolbar;
    private me.renratia.s1next.viewmodel.GalleryViewModel mGallery;
    private me.renratia.s1next.data.presenter.GalleryPresenter mPresenter;
    // 0x1: gallery changed, 0x2: presenter changed, 0x4: everything invalidated
    private long mDirtyFlags = -1l;

    public ActivityGalleryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the four views into an array whose indices match sViewsWithIds and the layout's
        // binding tags; the 0 passed to super means no observable fields are watched.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[3];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The tag only served to find the view during mapBindings, so it is cleared.
        this.frameLayout.setTag(null);
        this.photoView = (me.renratia.s1next.widget.PhotoView) bindings[1];
        this.photoView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass loads the image even if no variable has been
        // set.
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
     * Returns false for ids this layout does not declare, so the caller can tell that the variable
     * was ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setGallery((me.renratia.s1next.viewmodel.GalleryViewModel) variable);
                return true;
            case 4:
                setPresenter((me.renratia.s1next.data.presenter.GalleryPresenter) variable);
                return true;
        }
        return false;
    }

    public void setGallery(me.renratia.s1next.viewmodel.GalleryViewModel Gallery) {
        this.mGallery = Gallery;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setPresenter(me.renratia.s1next.data.presenter.GalleryPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by a setter during this pass is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryAvatar = null;
        java.lang.String galleryFirstImageUrl = null;
        me.renratia.s1next.viewmodel.GalleryViewModel gallery = mGallery;
        me.renratia.s1next.data.presenter.GalleryPresenter presenter = mPresenter;

        // 0x7 covers all three bits, so any setter call or invalidation reloads. With a null
        // gallery both strings stay null and are still passed on.
        if ((dirtyFlags & 0x7L) != 0) {
            if (gallery != null) {
                galleryFirstImageUrl = gallery.firstImageUrl;
                galleryAvatar = gallery.avatar;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.renratia.s1next.binding.PhotoViewBindingAdapter.loadImage(this.photoView, galleryAvatar, galleryFirstImageUrl, presenter);
        }
    }

    public static ActivityGalleryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout makes this
        // throw a RuntimeException.
        if (!"layout/activity_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryBinding(bindingComponent, view);
    }
}
