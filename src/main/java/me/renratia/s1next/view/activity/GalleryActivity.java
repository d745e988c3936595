/*
 * Shows a single image whose URL arrives as an intent extra. A GalleryPresenter built on this
 * activity's Glide manager loads the image.
 */
package me.renratia.s1next.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import me.renratia.s1next.App;
import me.renratia.s1next.R;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.presenter.GalleryPresenter;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.databinding.ActivityGalleryBinding;
import me.renratia.s1next.viewmodel.GalleryViewModel;
import me.renratia.s1next.widget.drawer.Drawer;

/**
 * Shows one image, e.g. a user's avatar.
 */
public final class GalleryActivity extends BaseActivity {
    private static final String EXTRA_AVATAR = "avatar";

    Drawer drawer;
    SettingsRepository settingsRepository;

    public static void startAvatar(Context context, String uid) {
        // The extra carries the avatar URL built from the uid, not the uid itself, so onCreate
        // needs no further look-up.
        context.startActivity(new Intent(context, GalleryActivity.class).putExtra(EXTRA_AVATAR, ForumApi.avatarUrl(context, uid)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().getComponent().inject(this);
        ActivityGalleryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);
        setSupportActionBar(binding.toolbar);
        // The URL is read back from the intent; without the extra, getStringExtra gives null.
        binding.setGallery(new GalleryViewModel(getIntent().getStringExtra(EXTRA_AVATAR), null));
        // Glide.with(this) ties the image loads to this activity's lifecycle.
        binding.setPresenter(new GalleryPresenter(Glide.with(this)));
    }
}
