/*
 * Shared, stateless RxJava consumer that casts each received item to Throwable and hands it to
 * ErrorUtil.logError.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Consumer;
import me.renratia.s1next.util.ErrorUtil;

public final class ErrorLogConsumer implements Consumer {
  private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

  private ErrorLogConsumer() {}

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object error) {
      // An item that is not a Throwable throws ClassCastException here, before ErrorUtil is
      // called.
      ErrorUtil.logError((Throwable) error);
  }
}
