/*
 * Function bound to one Thread. Each input is passed unchanged, with that thread, to
 * PostListActivity.loadPostList, and that call's result becomes the function's output.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Function;
import me.renratia.s1next.data.api.model.Thread;

final class PostListActivityFunction implements Function {
  private final Thread thread;

  private PostListActivityFunction(Thread thread) {
    this.thread = thread;
  }

  public static Function create(Thread thread) {
    return new PostListActivityFunction(thread);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // No cast is applied, so the input reaches loadPostList typed as Object.
    return PostListActivity.loadPostList(thread, o);
  }
}
