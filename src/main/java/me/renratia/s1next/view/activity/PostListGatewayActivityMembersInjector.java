/*
 * Dagger members injector that sets the single forumRepository field of a PostListGatewayActivity
 * from a provider captured at construction.
 */
package me.renratia.s1next.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.renratia.s1next.data.repository.ForumRepository;

public final class PostListGatewayActivityMembersInjector implements MembersInjector<PostListGatewayActivity> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  public PostListGatewayActivityMembersInjector(Provider<ForumRepository> forumRepositoryProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails with
    // NullPointerException at injection time.
    assert forumRepositoryProvider != null;
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  public static MembersInjector<PostListGatewayActivity> create(Provider<ForumRepository> forumRepositoryProvider) {
    return new PostListGatewayActivityMembersInjector(forumRepositoryProvider);
  }

  @Override
  public void injectMembers(PostListGatewayActivity instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share one repository
    // depends on the provider's scope.
    instance.forumRepository = forumRepositoryProvider.get();
  }
}
