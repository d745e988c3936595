/*
 * Shared, stateless function that casts each input to String and returns SearchWrapper.fromSource
 * applied to it.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Function;
import me.renratia.s1next.data.api.model.wrapper.SearchWrapper;

final class SearchWrapperFromSourceFunction implements Function {
  private static final SearchWrapperFromSourceFunction INSTANCE = new SearchWrapperFromSourceFunction();

  private SearchWrapperFromSourceFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object s) {
    // A non-String input throws ClassCastException. A null input passes the cast and reaches
    // fromSource.
    return SearchWrapper.fromSource((String) s);
  }
}
