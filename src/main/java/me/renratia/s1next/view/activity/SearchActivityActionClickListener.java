/*
 * Click listener bound to one SearchActivity. It forwards each click, with the clicked view, to
 * the static SearchActivity.onSearchActionClick and adds no logic of its own.
 */
package me.renratia.s1next.view.activity;

import android.view.View;

final class SearchActivityActionClickListener implements View.OnClickListener {
  private final SearchActivity activity;

  /**
   * Holds the activity reference for as long as the listener itself is referenced.
   */
  private SearchActivityActionClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SearchActivity activity) {
    return new SearchActivityActionClickListener(activity);
  }

  @Override
  public void onClick(View view) {
      SearchActivity.onSearchActionClick(activity, view);
  }
}
