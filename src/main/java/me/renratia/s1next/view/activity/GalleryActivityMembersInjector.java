/*
 * Dagger members injector that sets the drawer and settingsRepository fields of a GalleryActivity.
 * It takes both values from providers supplied at construction and asks them again on every
 * injectMembers call.
 */
package me.renratia.s1next.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.widget.drawer.Drawer;

public final class GalleryActivityMembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<Drawer> drawerProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GalleryActivityMembersInjector(Provider<Drawer> drawerProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as
    // NullPointerException during injection.
    assert drawerProvider != null;
    this.drawerProvider = drawerProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<GalleryActivity> create(Provider<Drawer> drawerProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GalleryActivityMembersInjector(drawerProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If drawerProvider throws, settingsRepository is left unset.
    instance.drawer = drawerProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
  }
}
