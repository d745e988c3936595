/*
 * Consumer bound to one SearchActivity. It casts each emitted item to SearchWrapper and passes it,
 * with that activity, to the static SearchActivity.showSearchResult for display.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Consumer;
import me.renratia.s1next.data.api.model.wrapper.SearchWrapper;

final class SearchResultConsumer implements Consumer {
  private final SearchActivity activity;

  private SearchResultConsumer(SearchActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SearchActivity activity) {
    return new SearchResultConsumer(activity);
  }

  @Override
  public void accept(Object wrapper) throws Exception {
      // An item that is not a SearchWrapper throws ClassCastException here. A null item passes the
      // cast and reaches showSearchResult.
      SearchActivity.showSearchResult(activity, (SearchWrapper) wrapper);
  }
}
