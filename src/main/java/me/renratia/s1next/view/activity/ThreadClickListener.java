/*
 * Click listener bound to one Thread. It forwards each click to the static
 * PostListActivity.onThreadClick, with the thread first and the clicked view second.
 */
package me.renratia.s1next.view.activity;

import android.view.View;
import me.renratia.s1next.data.api.model.Thread;

/**
 * Holds the thread reference for the listener's whole life.
 */
final class ThreadClickListener implements View.OnClickListener {
  private final Thread thread;

  private ThreadClickListener(Thread thread) {
    this.thread = thread;
  }

  public static View.OnClickListener create(Thread thread) {
    return new ThreadClickListener(thread);
  }

  @Override
  public void onClick(View view) {
      PostListActivity.onThreadClick(thread, view);
  }
}
