/*
 * Consumer bound to one PmActivity. It casts each emitted item to PmResult and passes it, with
 * that activity, to the static PmActivity.handlePm. An item of another type throws
 * ClassCastException.
 */
package me.renratia.s1next.view.activity;

import io.reactivex.functions.Consumer;
import me.renratia.s1next.data.pm.PmResult;

final class PmActivityConsumer implements Consumer {
  private final PmActivity activity;

  private PmActivityConsumer(PmActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(PmActivity activity) {
    return new PmActivityConsumer(activity);
  }

  @Override
  public void accept(Object wrapper) throws Exception {
      PmActivity.handlePm(activity, (PmResult) wrapper);
  }
}
