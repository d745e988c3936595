/*
 * Click listener bound to one SearchActivity. It forwards each click, with the clicked view, to
 * the static SearchActivity.onSearchClick.
 */
package me.renratia.s1next.view.activity;

import android.view.View;

final class SearchActivityClickListener implements View.OnClickListener {
  private final SearchActivity activity;

  private SearchActivityClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SearchActivity activity) {
    return new SearchActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
      // Argument order is the activity first, then the view.
      SearchActivity.onSearchClick(activity, view);
  }
}
