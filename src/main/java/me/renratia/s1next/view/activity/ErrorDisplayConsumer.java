/*
 * Shared, stateless RxJava consumer that casts each received item to Throwable and hands it to
 * ErrorUtil.showError.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Consumer;
import me.renratia.s1next.util.ErrorUtil;

final class ErrorDisplayConsumer implements Consumer {
  private static final ErrorDisplayConsumer INSTANCE = new ErrorDisplayConsumer();

  private ErrorDisplayConsumer() {}

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object error) {
      // An item that is not a Throwable throws ClassCastException here, before ErrorUtil is
      // called.
      ErrorUtil.showError((Throwable) error);
  }
}
