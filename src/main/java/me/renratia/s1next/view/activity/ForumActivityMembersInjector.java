/*
 * Dagger members injector that fills six fields of a ForumActivity from six providers. Providers
 * are captured once, at construction or through create, and stay fixed for the injector's life.
 * Each call to injectMembers asks every provider again. Whether a call returns a new object or a
 * shared one depends on how that provider is scoped. The fields are assigned directly from this
 * package, so they cannot be private in ForumActivity.
 */
package me.renratia.s1next.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.renratia.s1next.data.ThreadRepository;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.data.repository.PageRepository;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.widget.ClickCallback;
import me.renratia.s1next.widget.drawer.Drawer;

public final class ForumActivityMembersInjector implements MembersInjector<ForumActivity> {
  /**
   * One provider per injected field, in the same order as the assignments in injectMembers.
   */
  private final Provider<ClickCallback> clickCallbackProvider;
  private final Provider<ThreadRepository> threadRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<ForumRepository> forumRepositoryProvider;
  private final Provider<Drawer> drawerProvider;
  private final Provider<PageRepository> pageRepositoryProvider;

  public ForumActivityMembersInjector(Provider<ClickCallback> clickCallbackProvider, Provider<ThreadRepository> threadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider, Provider<Drawer> drawerProvider, Provider<PageRepository> pageRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider is stored and fails later, with NullPointerException, at its first get() inside
    // injectMembers.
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
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor. Swapping two providers
   * of the same type would still compile but inject the wrong objects.
   */
  public static MembersInjector<ForumActivity> create(Provider<ClickCallback> clickCallbackProvider, Provider<ThreadRepository> threadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ForumRepository> forumRepositoryProvider, Provider<Drawer> drawerProvider, Provider<PageRepository> pageRepositoryProvider) {
    return new ForumActivityMembersInjector(clickCallbackProvider, threadRepositoryProvider, settingsRepositoryProvider, forumRepositoryProvider, drawerProvider, pageRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumActivity instance) {
    // Fails fast on a null activity, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs on every injection, so two activities injected by this object receive
    // whatever each provider's scope yields. If one get() throws, the fields before it are already
    // set and the rest stay unset.
    instance.clickCallback = clickCallbackProvider.get();
    instance.threadRepository = threadRepositoryProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.forumRepository = forumRepositoryProvider.get();
    instance.drawer = drawerProvider.get();
    instance.pageRepository = pageRepositoryProvider.get();
  }
}
