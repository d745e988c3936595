/*
 * Function bound to one SearchActivity and one query string. Each input is cast to String as a
 * token and passed to the static SearchActivity.search, whose result is returned.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Function;

final class SearchQueryFunction implements Function {
  private final SearchActivity activity;
  private final String query;

  private SearchQueryFunction(SearchActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  public static Function create(SearchActivity activity, String query) {
    return new SearchQueryFunction(activity, query);
  }

  @Override
  public Object apply(Object token) throws Exception {
      // A null token passes the cast unchanged. A non-String token throws ClassCastException
      // before search is called.
      return SearchActivity.search(activity, query, (String) token);
  }
}
