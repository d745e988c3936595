/*
 * Dagger members injector that fills nine fields of a SearchActivity from seven providers captured
 * at construction. The thread-repository provider and the drawer provider are each asked twice per
 * injection. The first calls fill threadRepository and drawer, and the later calls fill
 * searchThreadRepository and searchDrawer. Whether each pair holds one shared object or two
 * separate ones depends on how those providers are scoped.
 */
package me.renratia.s1next.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.renratia.s1next.data.ThreadRepository;
import me.renratia.s1next.data.api.UserRepository;
import me.renratia.s1next.data.api.UserSettings;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.widget.ClickCallback;
import me.renratia.s1next.widget.drawer.Drawer;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Seven providers for nine injected fields, because two providers are reused for a second field
   * each.
   */
  private final Provider<ClickCallback> clickCallbackProvider;
  private final Provider<ThreadRepository> threadRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<ForumRepository> forumRepositoryProvider;
  private final Provider<Drawer> drawerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserSettings> userSettingsProvider;

  public SearchActivityMembersInjector(Provider<ClickCallback> clickCallbackProvider, Provider<ThreadRepository> threadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider, Provider<Drawer> drawerProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserSettings> userSettingsProvider) {
    // These checks run only with assertions enabled. Without them, a null provider is stored and
    // fails with NullPointerException at its first get() during injection.
    assert clickCallbackProvider != null;
    this.clickCallbackProvider = clickCallbackProvider;
    assert threadRepositoryProvider != null;
    this.threadRepositoryProvider = threadRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert forumRepositoryProvider != null;
    this.forumRepositoryProvider = forumRepositoryProvider;
    assert drawerProvider != null;
    this.drawerProvider = drawerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * Static factory whose parameter order must match the constructor. Providers of the same type
   * would compile in the wrong slot and inject wrong objects.
   */
  public static MembersInjector<SearchActivity> create(Provider<ClickCallback> clickCallbackProvider, Provider<ThreadRepository> threadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider, Provider<Drawer> drawerProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserSettings> userSettingsProvider) {
    return new SearchActivityMembersInjector(clickCallbackProvider, threadRepositoryProvider, settingsRepositoryProvider, forumRepositoryProvider, drawerProvider, userRepositoryProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in order. If a get() throws, the earlier fields are already set and the
    // later ones stay unset.
    instance.clickCallback = clickCallbackProvider.get();
    instance.threadRepository = threadRepositoryProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.forumRepository = forumRepositoryProvider.get();
    instance.drawer = drawerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.searchThreadRepository = threadRepositoryProvider.get();
    instance.userSettings = userSettingsProvider.get();
    instance.searchDrawer = drawerProvider.get();
  }
}
