package com.solbevia.share;

import reactive.Scheduler;
import reactive.platform.schedulers.PlatformSchedulers;

public class SchedulerProvider implements com.solbevia.share.domain.scheduler.SchedulerProvider {

  @Override
  public Scheduler getScheduler() {
    // Returns the platform scheduler for the domain layer.
    return PlatformSchedulers.get();
  }
}
