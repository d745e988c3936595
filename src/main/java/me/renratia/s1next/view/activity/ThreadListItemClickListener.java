/*
 * Item-click listener bound to one ThreadListActivity. It forwards every item click, together with
 * that activity, to the static ThreadListActivity.onThreadItemClick.
 */
package me.renratia.s1next.view.activity;

import android.view.View;
import android.widget.AdapterView;

final class ThreadListItemClickListener implements AdapterView.OnItemClickListener {
  private final ThreadListActivity activity;

  private ThreadListItemClickListener(ThreadListActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(ThreadListActivity activity) {
    return new ThreadListItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // All four callback arguments are passed through unchanged, after the activity and in the
      // order AdapterView supplies them.
      ThreadListActivity.onThreadItemClick(activity, parent, view, position, id);
  }
}
