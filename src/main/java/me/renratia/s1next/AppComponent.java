/*
 * Wires the app's object graph by hand. The constructor builds each object once, in dependency
 * order, and wraps each in a provider lambda that returns the captured object. It then hands those
 * providers to the activities' members injectors. Activities call the matching inject overload to
 * receive their fields, while other code pulls shared objects through the plain accessors. Because
 * the lambdas capture the built objects, every path reaches the same ForumApi, SettingsRepository
 * and UserViewModel.
 */
package me.renratia.s1next;

import android.content.Context;
import android.view.View;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.renratia.s1next.data.ThreadRepository;
import me.renratia.s1next.data.api.ForumApi;
import me.renratia.s1next.data.api.UserRepository;
import me.renratia.s1next.data.api.UserSettings;
import me.renratia.s1next.data.api.model.Favourite;
import me.renratia.s1next.data.api.model.PmGroup;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.data.repository.PageRepository;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.view.activity.ForumActivity;
import me.renratia.s1next.view.activity.ForumActivityMembersInjector;
import me.renratia.s1next.view.activity.GalleryActivity;
import me.renratia.s1next.view.activity.GalleryActivityMembersInjector;
import me.renratia.s1next.view.activity.PmActivity;
import me.renratia.s1next.view.activity.PostListActivity;
import me.renratia.s1next.view.activity.PostListGatewayActivity;
import me.renratia.s1next.view.activity.PostListGatewayActivityMembersInjector;
import me.renratia.s1next.view.activity.SearchActivity;
import me.renratia.s1next.view.activity.SearchActivityMembersInjector;
import me.renratia.s1next.viewmodel.UserViewModel;
import me.renratia.s1next.widget.ClickCallback;
import me.renratia.s1next.widget.drawer.Drawer;

/**
 * The app-wide component. Every object is made once here, so each provider hands out the same
 * instance on every get() call; the activities are injected through their members injectors.
 */
public final class AppComponent {
  private final Provider<ClickCallback> clickCallbackProvider;
  private final Provider<ThreadRepository> threadRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<ForumRepository> forumRepositoryProvider;
  private final Provider<Drawer> drawerProvider;
  private final Provider<PageRepository> pageRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<UserSettings> userSettingsProvider;
  private final Provider<UserViewModel> userViewModelProvider;
  private final MembersInjector<ForumActivity> forumActivityMembersInjector;
  private final MembersInjector<GalleryActivity> galleryActivityMembersInjector;
  private final MembersInjector<PostListGatewayActivity> postListGatewayActivityMembersInjector;
  private final MembersInjector<SearchActivity> searchActivityMembersInjector;

  /**
   * The context is used only to build SettingsRepository; every other object reaches settings
   * through it or through ForumApi.
   */
  AppComponent(Context context) {
    // Settings are built first because ForumApi reads its base address from them and UserSettings
    // reads its preferences from them.
    SettingsRepository settingsRepository = new SettingsRepository(context);
    ForumApi api = new ForumApi(settingsRepository);
    // One UserViewModel is given to both ForumRepository and Drawer, so the two work on the same
    // instance.
    UserViewModel userViewModel = new UserViewModel();
    // ThreadRepository, PageRepository and UserRepository all share the single ForumApi, and with
    // it one OkHttpClient.
    ThreadRepository threadRepository = new ThreadRepository(api);
    ForumRepository forumRepository = new ForumRepository(api, userViewModel);
    Drawer drawer = new Drawer(userViewModel);
    PageRepository pageRepository = new PageRepository(api);
    UserRepository userRepository = new UserRepository(api);
    UserSettings userSettings = new UserSettings(settingsRepository);
    // The click callback is the static onItemClick below rather than an object built here.
    this.clickCallbackProvider = () -> AppComponent::onItemClick;
    this.threadRepositoryProvider = () -> threadRepository;
    this.settingsRepositoryProvider = () -> settingsRepository;
    this.forumRepositoryProvider = () -> forumRepository;
    this.drawerProvider = () -> drawer;
    this.pageRepositoryProvider = () -> pageRepository;
    this.userRepositoryProvider = () -> userRepository;
    this.userSettingsProvider = () -> userSettings;
    this.userViewModelProvider = () -> userViewModel;
    // Each injector receives only the providers its activity's fields need. ForumActivity and
    // SearchActivity share several repositories, while PostListGatewayActivity takes just the
    // forum repository.
    this.forumActivityMembersInjector = ForumActivityMembersInjector.create(clickCallbackProvider, threadRepositoryProvider, settingsRepositoryProvider, forumRepositoryProvider, drawerProvider, pageRepositoryProvider);
    this.galleryActivityMembersInjector = GalleryActivityMembersInjector.create(drawerProvider, settingsRepositoryProvider);
    this.postListGatewayActivityMembersInjector = PostListGatewayActivityMembersInjector.create(forumRepositoryProvider);
    this.searchActivityMembersInjector = SearchActivityMembersInjector.create(clickCallbackProvider, threadRepositoryProvider, settingsRepositoryProvider, forumRepositoryProvider, drawerProvider, userRepositoryProvider, userSettingsProvider);
  }

  /**
   * The app's click callback: a conversation row opens that conversation, a favourite its thread.
   */
  private static void onItemClick(View view, Object item) {
    // Items of any other type match neither test, and the click does nothing. The view is used
    // only for its context.
    if (item instanceof PmGroup) {
      PmActivity.start(view.getContext(), ((PmGroup) item).getToUid());
    } else if (item instanceof Favourite) {
      // Opens the favourite's thread by its id, passing 1 as the last argument.
      PostListActivity.start(view.getContext(), ((Favourite) item).getId(), 1);
    }
  }

  /**
   * Fills the activity's injected fields from the providers, so the activity has to call this
   * before it uses them.
   */
  public void inject(ForumActivity instance) {
    forumActivityMembersInjector.injectMembers(instance);
  }

  public void inject(GalleryActivity instance) {
    galleryActivityMembersInjector.injectMembers(instance);
  }

  public void inject(PostListGatewayActivity instance) {
    postListGatewayActivityMembersInjector.injectMembers(instance);
  }

  public void inject(SearchActivity instance) {
    searchActivityMembersInjector.injectMembers(instance);
  }

  /**
   * The accessors call get() on the same providers the injectors use, so an object fetched here is
   * the one injected into activities.
   */
  public ThreadRepository threadRepository() {
    return threadRepositoryProvider.get();
  }

  public ForumRepository forumRepository() {
    return forumRepositoryProvider.get();
  }

  public PageRepository pageRepository() {
    return pageRepositoryProvider.get();
  }

  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  public UserSettings userSettings() {
    return userSettingsProvider.get();
  }

  public UserViewModel userViewModel() {
    return userViewModelProvider.get();
  }
}
