/*
 * Supplies RxAndroid's main-thread scheduler, so work observed on it runs on the UI thread.
 */
package com.solbevia.share;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class SchedulerProvider implements com.solbevia.share.domain.scheduler.SchedulerProvider {

  @Override
  public Scheduler getScheduler() {
    return AndroidSchedulers.mainThread();
  }
}
