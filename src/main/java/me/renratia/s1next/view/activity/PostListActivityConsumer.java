package me.renratia.s1next.view.activity;

import android.view.View;
import com.google.common.base.Optional;
import io.reactivex.functions.Consumer;
import me.renratia.s1next.data.api.model.Thread;

/**
 * Captures a view and a thread so each emitted item opens the thread menu. The item must be a
 * com.google.common.base.Optional, else ClassCastException.
 */
final class PostListActivityConsumer implements Consumer {
  private final View view;
  private final Thread thread;

  private PostListActivityConsumer(View view, Thread thread) {
    this.view = view;
    this.thread = thread;
  }

  public static Consumer create(View view, Thread thread) {
    return new PostListActivityConsumer(view, thread);
  }

  @Override
  public void accept(Object o) throws Exception {
      PostListActivity.showThreadMenu(view, thread, (Optional) o);
  }
}
